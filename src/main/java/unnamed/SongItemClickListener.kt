package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elritia.musicoco.R

object SongItemClickListener : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // Only the row's action button reacts. The item at position must be a SimpleSong or the
        // cast throws.
        if (view.id == R.id.musicoco_playing_list_item_content) {
            PlayControlManager.instance.addSongsToPlayList(listOf(adapter.data[position] as SimpleSong), true)
            SleepTimerPopupManager.instance.playListPopup?.dismiss()
        }
    }

}
