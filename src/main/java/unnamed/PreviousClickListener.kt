/*
 * Steps the play service back one song and does nothing when none is bound.
 */
package unnamed

import android.view.View

object PreviousClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        PlayControlManager.playService?.playPrevious()
    }
}
