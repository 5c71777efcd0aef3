/*
 * Builds a SongListFragment variant from a FolderItem and also hides its close image whenever the
 * base class hides the close button.
 */
package com.elritia.musicoco.main.fragment

import android.os.Bundle
import android.view.View
import com.bilibili.magicasakura.widgets.TintImageView
import com.elritia.musicoco.R
import unnamed.FolderItem

class LikeFragment : SongListFragment() {

    companion object {
        fun newInstance(folder: FolderItem): LikeFragment {
            val fragment = LikeFragment()
            val bundle = Bundle()
            // The folder is stored as a Serializable under "folder_name".
            bundle.putSerializable("folder_name", folder)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun hideCloseButton() {
        super.hideCloseButton()
        // Runs after the base implementation, so the close image is hidden along with whatever the
        // base class hides.
        requireView().findViewById<TintImageView>(R.id.songlist_play_close).visibility = View.GONE
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
