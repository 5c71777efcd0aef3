/*
 * Sends text through an ACTION_SEND plain-text intent wrapped in the system chooser, which is
 * shown without a title.
 */
package unnamed

import android.content.Context
import android.content.Intent

object ShareIntentFactory {
    fun share(context: Context, text: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(intent, null))
    }
}
