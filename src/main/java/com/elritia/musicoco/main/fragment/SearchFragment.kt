/*
 * Turns the song list into a search page. After the base setup it flattens the play card, shows
 * the search bar in place of the folder header, and attaches editor-action, text-watcher and clear
 * listeners, each given this fragment. It is created through newInstance with a FolderItem under
 * "folder_name".
 */
package com.elritia.musicoco.main.fragment

import android.os.Bundle
import android.view.View
import kotlinx.android.synthetic.main.fragment_song_list.*
import unnamed.ClearSearchClickListener
import unnamed.FolderItem
import unnamed.SearchEditorActionListener
import unnamed.SearchTextWatcher

/**
 * 搜索fragment
 */

class SearchFragment : SongListFragment() {
    override fun setupViews() {
        // The base setup must run first, because the lines below change views it has already set
        // up.
        super.setupViews()
        songlist_play_container.cardElevation = 0f
        song_list_top_search_container.visibility = View.VISIBLE
        song_list_top_folder.visibility = View.GONE
        song_list_top_edit.setOnEditorActionListener(SearchEditorActionListener(this))
        song_list_top_edit.addTextChangedListener(SearchTextWatcher(this))
        song_list_top_clear.setOnClickListener(ClearSearchClickListener(this))

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(folder: FolderItem) = SearchFragment().apply {
            arguments = Bundle().apply {
                putSerializable("folder_name", folder)
            }
        }
    }
}
