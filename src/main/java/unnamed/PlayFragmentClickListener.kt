/*
 * Click handler that asks the play fragment to pop itself, whichever view was clicked.
 */
package unnamed

import android.view.View

import com.elritia.musicoco.main.fragment.PlayFragment

/**
 * 播放界面页面点击事件
 */
class PlayFragmentClickListener(val fragment: PlayFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.popSelf()
    }

}
