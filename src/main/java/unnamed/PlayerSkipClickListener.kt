package unnamed

import android.view.View

object PlayerSkipClickListener : View.OnClickListener {

    override fun onClick(view: View?) {
        // When playService is null, playNext is not called at all.
        PlayControlManager.playService?.playNext()
    }

}
