/*
 * Hosts a tab indicator over four stacked child fragments and restyles the indicator card from bus
 * events. onViewCreated registers with EventBus, then fills the tab titles and ids, loads or
 * restores the children, and builds the indicator, in that order. That order means titles and
 * tabIds are set before FilterTabAdapter receives this fragment. FloatHolder events arrive in
 * setCardElevation on the main thread from onViewCreated until onDestroyView.
 */
package com.elritia.musicoco.main.fragment

import android.os.Bundle
import android.support.v7.widget.CardView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elritia.musicoco.R
import com.elritia.musicoco.colorful.view.TintCardView
import com.elritia.musicoco.main.fragment.filter.AlbumFilterFragment
import com.elritia.musicoco.main.fragment.filter.FilterFragment
import com.elritia.musicoco.main.fragment.filter.GenreFilterFragment
import com.elritia.musicoco.main.fragment.filter.SingerFilterFragment
import me.yokeyword.fragmentation.SupportFragment
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.ThreadMode
import unnamed.DensityUtil
import org.greenrobot.eventbus.EventBus
import unnamed.FilterTabAdapter
import unnamed.FloatHolder
import org.greenrobot.eventbus.Subscribe
import unnamed.setViewVisible

class ContentFragment : SupportFragment() {
    /**
     * titles and tabIds are parallel arrays: the title at index i belongs to the id at the same
     * index.
     */
    lateinit var titles: Array<String>
    var filterFragment: FilterFragment? = null
    var singerFilterFragment: SingerFilterFragment? = null
    var albumFilterFragment: AlbumFilterFragment? = null
    var genreFilterFragment: GenreFilterFragment? = null

    lateinit var tabIds: Array<Int>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_filter_, container, false)
    }

    override fun onDestroyView() {
        // Pairs with the register call in onViewCreated, so a recreated view does not register the
        // same fragment twice, which EventBus rejects.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        initTabs()
        initFragments()
        initIndicator()
    }

    private fun initTabs() {
        titles = arrayOf(getString(R.string.sheet_tab_music), getString(R.string.sheet_tab_singer), getString(R.string.sheet_tab_special)
                , getString(R.string.sheet_tab_school))
        // These are the same sheet types that FolderFragment switches on in loadSheetsByType.
        tabIds = arrayOf(771, 772, 773, 774)
    }


    private fun initIndicator() {
        val navigator = CommonNavigator(activity!!)
        navigator.adapter = FilterTabAdapter(this, navigator)
        (requireView().findViewById<MagicIndicator>(R.id.filter_indicator)).navigator = navigator
        navigator.setPadding(DensityUtil.dpToPx(10f), 0, DensityUtil.dpToPx(15f), 0)
        (requireView().findViewById<MagicIndicator>(R.id.filter_indicator)).onPageSelected(0)
    }


    private fun initFragments() {
        // After recreation the children already exist in the child fragment manager, so they are
        // looked up instead of being added again. Only when FilterFragment is missing are all four
        // created and loaded into one container, with the first shown.
        filterFragment = findChildFragment(FilterFragment::class.java)
        if (filterFragment == null) {
            filterFragment = FilterFragment()
            singerFilterFragment = SingerFilterFragment()
            albumFilterFragment = AlbumFilterFragment()
            genreFilterFragment = GenreFilterFragment()
            loadMultipleRootFragment(R.id.filter_top_container, 0, filterFragment
                    , singerFilterFragment, albumFilterFragment, genreFilterFragment)
        } else {
            singerFilterFragment = findChildFragment(SingerFilterFragment::class.java)
            albumFilterFragment = findChildFragment(AlbumFilterFragment::class.java)
            genreFilterFragment = findChildFragment(GenreFilterFragment::class.java)
        }

        showHideFragment(filterFragment)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setCardElevation(cardElevation: FloatHolder) {
        Log.i("setCardElevation", cardElevation.value.toString())
        // A negative value hides the indicator card and keeps its old elevation. Zero or more
        // shows the card and uses the value as its elevation, so the 0 posted by
        // FolderFragment.postHeaderVisibility flattens the card but keeps it visible.
        requireView().findViewById<TintCardView>(R.id.filter_indicator_container).setViewVisible(cardElevation.value >= 0)
        if (cardElevation.value >= 0) {
            requireView().findViewById<CardView>(R.id.filter_indicator_container).cardElevation = cardElevation.value
        }
    }
}
