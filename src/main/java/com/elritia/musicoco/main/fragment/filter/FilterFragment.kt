/*
 * Shows a folder list as the child fragment of a filter page, and rebuilds that list when back is
 * pressed over a song list. onViewCreated calls showFolderFragment, which reuses a FolderFragment
 * already among the children or else loads a new one built from getFilterType().
 * onBackPressedSupport pops the song list and any folder list under it, posts two EventBus events,
 * and loads a fresh folder list as the root. folderRef holds the child only weakly, so the
 * fragment manager decides how long it lives.
 */
package com.elritia.musicoco.main.fragment.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elritia.musicoco.R
import com.elritia.musicoco.main.fragment.FolderFragment
import com.elritia.musicoco.main.fragment.SongListFragment
import java.lang.ref.WeakReference
import me.yokeyword.fragmentation.SupportFragment
import org.greenrobot.eventbus.EventBus
import unnamed.FlagPair
import unnamed.FloatHolder

/**
 * Hosts one FolderFragment in R.id.filter_folder_container; subclasses change only the type passed
 * to FolderFragment.newInstance.
 */
open class FilterFragment : SupportFragment() {
    /**
     * Empty at first, so get() returns null until showFolderFragment finds or creates a folder
     * list.
     */
    private var folderRef = WeakReference<FolderFragment>(null)

    // type handed to the folder list; subclasses supply their own
    private var filterType = 771

    /**
     * Read through this method, not the field, so a subclass override reaches
     * FolderFragment.newInstance.
     */
    open fun getFilterType(): Int {
        return filterType
    }

    fun showFolderFragment() {
        // The lookup runs first, so a view created again does not put a second folder list in the
        // container.
        folderRef = WeakReference(findChildFragment(FolderFragment::class.java))
        if (folderRef.get() == null) {
            val folder = FolderFragment.newInstance(getFilterType())
            folderRef = WeakReference(folder)
            loadRootFragment(R.id.filter_folder_container, folder)
        }
        // Runs on both paths, so an existing child that had been hidden is shown again.
        showHideFragment(folderRef.get())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.musicoco_filter_frag, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showFolderFragment()
    }

    override fun onBackPressedSupport(): Boolean {
        // Only a song list on top is handled here. Any other top child gets the default back
        // behaviour.
        if (topChildFragment is SongListFragment) {
            EventBus.getDefault().post(FlagPair(true))
            popChild()
            // This second pop removes the folder list under the song list. The new root loaded
            // below is then the only folder list.
            if (findChildFragment(FolderFragment::class.java) != null) {
                popChild()
            }
            val folder = FolderFragment.newInstance(getFilterType())
            folderRef = WeakReference(folder)
            EventBus.getDefault().post(FloatHolder(0f))
            loadRootFragment(R.id.filter_folder_container, folder)
            // Returning true consumes the back press, so the activity does not also handle it.
            return true
        }
        return super.onBackPressedSupport()
    }
}
