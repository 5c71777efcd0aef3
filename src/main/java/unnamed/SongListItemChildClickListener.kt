package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elritia.musicoco.R
import com.elritia.musicoco.main.fragment.SongListFragment

/**
 * 列表Item按钮点击事件
 */
class SongListItemChildClickListener(
    private val fragment: SongListFragment
) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Throws ClassCastException if the item at this position is not a SimpleSong.
        val info = adapter.data[position] as SimpleSong
        fragment.song = info

        when (view.id) {
            R.id.iv_action -> {
                val songInfo = SongDao.findByPath(fragment.song!!.path())
                // A song that SongDao cannot find counts as not favorite.
                fragment.buildOperationMenu(songInfo?.isFavorite ?: false)
                // buildOperationMenu runs before getOperationItems, so the items are built after the flag
                // is set.
                fragment.getOperationPopup()!!.setData(fragment.getOperationItems())
                fragment.getOperationPopup()!!.setTitle(fragment.getString(2131624091) + "：" + fragment.song!!.title())
                fragment.getOperationPopup()!!.show()
            }
            // Queues only the tapped item, as a one-element list.
            R.id.songlist_item_container -> PlayControlManager
                .addSongsToPlayList(fragment.song!!.asList(), true)
        }
    }
}
