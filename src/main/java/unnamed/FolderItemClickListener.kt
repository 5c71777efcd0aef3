/*
 * Handles child clicks in the folder list: it stores the clicked FolderItem as the fragment's
 * currentSheet, then acts by clicked view id. The container opens a SongListFragment for that
 * folder, with fade and shared-element transitions above API 21. The cover opens the operation
 * menu, titled by folder kind. The play image queues the folder's songs and starts them at once.
 * Any other id does nothing beyond setting currentSheet.
 */
package unnamed

import android.os.Build
import android.support.v7.widget.RecyclerView
import android.transition.Fade
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elritia.musicoco.R
import com.elritia.musicoco.main.fragment.FolderFragment
import com.elritia.musicoco.main.fragment.SongListFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus

class FolderItemClickListener(private val fragment: FolderFragment) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // A null item throws NullCastException, and a non-FolderItem item throws ClassCastException.
        val sheet = (adapter.getData()[position]
                ?: throw NullCastException("null cannot be cast to non-null type com.elritia.musicoco.bean.Folder")) as FolderItem
        // Set before the when so every branch, and later menu choices handled by
        // FolderOperationListener, read the clicked folder.
        fragment.currentSheet = sheet
        when (view.getId()) {
            R.id.li_song_container -> {
                fragment.requireView().findViewById<SmartRefreshLayout>(R.id.filter_smart).finishRefresh()
                EventBus.getDefault().post(FloatHolder(-1.0f))
                fragment.headerLoading = true
                val toFragment = SongListFragment.Companion.newInstance(fragment.currentSheet!!)
                // Tracking sends one label for dataType 771, another for 785, and a shared third
                // for every other type.
                HomeEventTracker.instance.enabledOrNull()?.trackFolder(
                        when(fragment.currentSheet!!.dataType) {
                            771 -> "全部"
                            785 -> "最近添加"
                            else -> "歌单"
                        })
                // The test is > 21, so API 21 itself takes the direct start without transitions.
                if (Build.VERSION.SDK_INT > 21) {
                    toFragment.setExitTransition(Fade())
                    toFragment.setEnterTransition(Fade())
                    toFragment.setSharedElementReturnTransition(ElementTransition())
                    toFragment.setSharedElementEnterTransition(ElementTransition())
                    // The header count is added because header rows precede data rows in the
                    // adapter; the view must be found or target!! throws.
                    val target = adapter.getViewByPosition(
                            fragment.requireView().findViewById<RecyclerView>(R.id.filter_recycle),
                            position
                                    + adapter.getHeaderLayoutCount(),
                            R.id.li_song_container)
                    // Inject Shared Elements
                    fragment.extraTransaction().addSharedElement(
                            target!!, "container")
                            .replace(toFragment)
                } else {
                    // Just Transfer Directly
                    fragment.start(toFragment)
                }
            }

            R.id.iv_cover -> {
                fragment.buildOperationMenu()
                val dataType = fragment.currentSheet?.dataType
                // Types 772 to 775 get a resource label and colon before the folder name; any
                // other type shows just the name.
                val title = when (dataType) {
                    772 -> fragment.getString(2131624089) + "："
                    773 -> fragment.getString(2131624090) + "："
                    774 -> fragment.getString(2131624088) + "："
                    775 -> fragment.getString(2131624083) + "："
                    else -> ""
                }
                fragment.operationPop.setTitle(title + fragment.currentSheet!!.name)
                fragment.operationPop.show()
            }

            R.id.filter_item_img -> {
                // Invoke Core Call to Add Songs to Playback List
                PlayControlManager.instance
                        .addSongsToPlayList(
                                SongListFragment.Companion.loadSongs(fragment.currentSheet!!),
                                true, playNow = true)
            }

            else -> {
            }
        }
    }

}
