/*
 * Builds its whole layout in code: a 48 dp header with the mode icon sits above a RecyclerView
 * that fills the rest of a popup half the screen tall. showPopup copies the service's queue into
 * songs and redraws the list. Every remove or drag writes the full list back through setPlayList,
 * so after each edit the service gets the panel's order.
 */
package unnamed

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elritia.musicoco.R
import com.elritia.musicoco.aidl.PlaySong
import com.elritia.musicoco.main.pop.adapter.PlayingListPopAdapter
import com.elritia.musicoco.shared.PlayingItemTouchHelperCallBack

/**
 * The play-queue popup: the mode button, then the queued songs; a row plays its song, its side
 * button removes it, a long press drags it to another place. Changes go to the service's queue.
 */
class PlayerPanel(private val activity: Activity) : PopupWindow(activity), PlayingItemTouchHelperCallBack.OnItemMoveListener {
    val playModeIcon = ImageView(activity)
    /**
     * Edited in place, and each edit is followed by an adapter notify call or a save.
     */
    private val songs = mutableListOf<SimpleSong>()
    private val adapter = PlayingListPopAdapter(songs)

    init {
        // 48 dp in pixels, truncated; e.g. density 1.5 gives 72 px.
        val size = (activity.resources.displayMetrics.density * 48).toInt()
        playModeIcon.id = R.id.item_playing_list_header_mode
        playModeIcon.setOnClickListener(RepeatModeClickListener(this))
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        // Drag callbacks reach onItemMove because this panel is passed as the listener.
        ItemTouchHelper(PlayingItemTouchHelperCallBack(this)).attachToRecyclerView(list)
        contentView = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            addView(playModeIcon, LinearLayout.LayoutParams(size, size))
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
        width = ViewGroup.LayoutParams.MATCH_PARENT
        // Half the display height, e.g. 1920 px gives 960.
        height = activity.resources.displayMetrics.heightPixels / 2
        isFocusable = true
        // With a transparent background drawable set, a tap outside the window closes it.
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setOnItemChildClickListener(listener: BaseQuickAdapter.OnItemChildClickListener) {
        // Taps on the row's image with that id remove the row here; any other child view goes to
        // the given listener.
        adapter.setOnItemChildClickListener { a, view, position ->
            if (view.id == R.id.musicoco_playing_list_item_img) remove(position)
            else listener.onItemChildClick(a, view, position)
        }
    }

    fun showPopup() {
        songs.clear()
        // A null service yields an empty queue.
        songs.addAll(LocalSongScanner.toSimpleSongs(PlayControlManager.playService?.playList ?: emptyList()))
        adapter.notifyDataSetChanged()
        // PlayControlManager picks the icon, and the mode passed is null when no service is bound.
        playModeIcon.setImageResource(PlayControlManager.getPlayModeIconRes(PlayControlManager.playService?.playMode))
        showAtLocation(activity.window.decorView, Gravity.BOTTOM, 0, 0)
    }

    private fun remove(position: Int) {
        songs.removeAt(position)
        adapter.notifyItemRemoved(position)
        save()
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // Removing first and then inserting at toPosition moves one item: moving from 0 to 2 in
        // [a,b,c] gives [b,c,a].
        songs.add(toPosition, songs.removeAt(fromPosition))
        save()
    }

    /**
     * Rebuilds the queue from paths only and passes 0 for both index and flag.
     */
    private fun save() = PlayControlManager.playService?.setPlayList(songs.map { PlaySong(it.path) }, 0, 0)
}
