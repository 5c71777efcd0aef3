/*
 * A click flips the stored equalizer flag (an unset flag counts as false), then asks the activity
 * to reapply its enabled state.
 */
package unnamed

import android.view.View

import com.elritia.musicoco.main.EqualizerActivity

class EqualizerToggleClickListener(val activity: EqualizerActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.store.putBoolean(activity.equalizerStateKey, !activity.store.getBoolean(activity.equalizerStateKey, false));
        activity.applyEnabledState();
    }
}
