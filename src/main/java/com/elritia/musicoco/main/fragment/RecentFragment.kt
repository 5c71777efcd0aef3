/*
 * A song list page for recent plays that hides songlist_play_close after the base setup and is
 * built through newInstance with a FolderItem.
 */
package com.elritia.musicoco.main.fragment

import android.os.Bundle
import android.view.View
import kotlinx.android.synthetic.main.fragment_song_list.*
import unnamed.FolderItem

/**
 * 最近播放fragment
 */

class RecentFragment : SongListFragment() {
    override fun setupViews() {
        super.setupViews()
        songlist_play_close.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The "folder_name" key matches SearchFragment.newInstance.
         */
        fun newInstance(folder: FolderItem) = RecentFragment().apply {
            arguments = Bundle().apply {
                putSerializable("folder_name", folder)
            }
        }
    }
}
