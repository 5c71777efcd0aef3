/*
 * Shows short toasts on the application instance, given either the text or a string resource id.
 */
package unnamed

import android.support.annotation.StringRes
import android.widget.Toast
import com.elritia.musicoco.app.App

object ToastUtils {

    fun show(text: String) {
        Toast.makeText(App.instance, text, Toast.LENGTH_SHORT).show()
    }

    fun show(@StringRes res: Int) = show(App.instance.getString(res))
}
