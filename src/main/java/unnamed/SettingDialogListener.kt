/*
 * Opens a cancelable theme-settings dialog from the fragment's host activity. Confirming runs
 * EmptyLambda, while cancelling runs a SettingItemAction built with this listener.
 * fragment.activity must be non-null, or the !! throws.
 */
package unnamed

import android.view.View
import com.elritia.musicoco.R
import com.elritia.musicoco.main.fragment.SettingFragment
import com.afollestad.materialdialogs.MaterialDialog

class SettingDialogListener(val fragment: SettingFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity = fragment.activity!!
        val builder = MaterialDialog(activity).apply {
            setTitle(R.string.str_set_theme_title)
            message(R.string.str_set_theme_content)
            positiveButton(R.string.str_confirm, null, EmptyLambda)
            negativeButton(R.string.str_cancel, null, SettingItemAction(this@SettingDialogListener))
            setCancelable(true)
        }
        builder.show()
    }
}
