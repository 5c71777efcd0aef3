/*
 * Hosts five child pages in one container and switches among them from a row of title tabs. On
 * first creation it builds all five pages and loads them as root fragments with index 0 shown.
 * When a ContentFragment already exists as a child, it looks the other pages up with
 * findChildFragment instead of creating them. showPage hides the current page through
 * fragmentManager and posts a delayed runnable to show the new one. It then updates tab selection,
 * hides the keyboard except on search, and posts the page title and a FlagPair on EventBus.
 */
package com.elritia.musicoco.main.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elritia.musicoco.R
import kotlinx.android.synthetic.main.fragment_main2.*
import me.yokeyword.fragmentation.SupportFragment
import org.greenrobot.eventbus.EventBus
import unnamed.FlagPair
import unnamed.FolderItem
import unnamed.KeyboardUtil
import unnamed.LikeTabClickListener
import unnamed.NoticeMessage
import unnamed.OpenContentClickListener
import unnamed.OpenRecentClickListener
import unnamed.SearchTabClickListener
import unnamed.SettingTabClickListener
import unnamed.ShowFragmentRunnable
import unnamed.ViewPressTouchListener
import unnamed.ViewSelectAnimatorListener

class MainFragment : SupportFragment() {

    /**
     * Page titles in tab order; showPage reads the entry at its position, so this order must match
     * the tab positions used there.
     */
    private var sheetTitles: Array<String>? = null
    var contentFragment: ContentFragment? = null
    var recentFragment: RecentFragment? = null
    var likeFragment: LikeFragment? = null
    var searchFragment: SearchFragment? = null
    var settingFragment: SettingFragment? = null
    /**
     * Page last passed to showPage; while it is null, showPage runs no hide transaction.
     */
    private var currentFragment: Fragment? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_main2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //初始化各个Fragment
        initFragments()
        //初始化监听
        initTitleListeners()
    }

    //初始化各个页面的监听
    private fun initTitleListeners() {
        //初始化点击效果
        main_title_folder_ly.setOnTouchListener(ViewPressTouchListener())
        main_title_recent_ly.setOnTouchListener(ViewPressTouchListener())
        main_title_like_ly.setOnTouchListener(ViewPressTouchListener())
        main_title_right_ly.setOnTouchListener(ViewPressTouchListener())
        main_title_left_ly.setOnTouchListener(ViewPressTouchListener())
        //初始化点击事件
        main_title_folder_ly.setOnClickListener(OpenContentClickListener(this))
        // Each click listener is given this fragment, so it can reach the page fields and
        // showPage.
        main_title_recent_ly.setOnClickListener(OpenRecentClickListener(this))
        main_title_like_ly.setOnClickListener(LikeTabClickListener(this))
        main_title_right_ly.setOnClickListener(SearchTabClickListener(this))
        main_title_left_ly.setOnClickListener(SettingTabClickListener(this))

    }

    //初始化各个页面的Fragment
    private fun initFragments() {
        // Positions are 0 folder, 1 recent, 2 favorite, 3 search (right tab), 4 setting (left
        // tab).
        sheetTitles = arrayOf(
                getString(R.string.default_sheet),
                getString(R.string.main_sheet_recent),
                getString(R.string.main_sheet_favorite),
                getString(R.string.search),
                getString(R.string.label_setting))
        // A ContentFragment already among the children means the pages were restored with this
        // fragment, so they are reused rather than added a second time.
        contentFragment = findChildFragment(ContentFragment::class.java)
        if (contentFragment == null) {
            contentFragment = ContentFragment()
            settingFragment = SettingFragment()
            // Each list page gets a FolderItem holding a title and a number; its newInstance
            // stores it in the arguments under "folder_name".
            recentFragment = RecentFragment.newInstance(FolderItem(getString(R.string.main_sheet_recent), 776))
            likeFragment = LikeFragment.newInstance(FolderItem(getString(R.string.main_sheet_favorite), 777))
            searchFragment = SearchFragment.newInstance(FolderItem(getString(R.string.main_sheet_recent), 784))
            // All five pages go into main_fragment_container in one call, and index 0 makes
            // contentFragment the one shown at first.
            loadMultipleRootFragment(R.id.main_fragment_container, 0, contentFragment, recentFragment, likeFragment, searchFragment, settingFragment)
        } else {
            recentFragment = findChildFragment(RecentFragment::class.java)
            likeFragment = findChildFragment(LikeFragment::class.java)
            searchFragment = findChildFragment(SearchFragment::class.java)
            settingFragment = findChildFragment(SettingFragment::class.java)
        }
        // Always starts on page 0, whether the pages were just created or found again.
        showPage(0, contentFragment!!)
    }

    /**
     * Example: showPage(3, searchFragment) hides the previous page, shows search 300 ms later,
     * marks the right tab selected and fades the other selected tab. It leaves the keyboard up and
     * posts sheetTitles[3].
     */
    fun showPage(position: Int, fragment: SupportFragment) {
        //切换当前fragment
        if (currentFragment != null) {
            // commitAllowingStateLoss lets the hide go through even after the host state has been
            // saved.
            fragmentManager!!.beginTransaction()
                    .setCustomAnimations(
                            R.anim.bottom_out, R.anim.button_navigation_bar_item_icon_enter_anim,
                            R.anim.bottom_out, R.anim.button_navigation_bar_item_icon_enter_anim)
                    .hide(currentFragment!!)
                    .commitAllowingStateLoss()
        }
        // The new page is shown 300 ms later, but currentFragment changes at once. A second call
        // inside that window therefore hides this page before its delayed show runs.
        main_title_folder_ly.postDelayed(ShowFragmentRunnable(this, fragment), 300)
        currentFragment = fragment
        //改变状态
        main_title_folder_ly.updateSelected(position == 0, main_title_folder)
        main_title_recent_ly.updateSelected(position == 1, main_title_recent)
        main_title_like_ly.updateSelected(position == 2, main_title_like)
        main_title_right_ly.updateSelected(position == 3, main_title_right_img)
        main_title_left_ly.updateSelected(position == 4, main_title_left)
        //切换页面的时候隐藏键盘
        if (position != 3) {
            // Every page except search (position 3) hides the soft keyboard.
            KeyboardUtil.hideKeyboard(activity)
        }
        // sheetTitles!! needs initFragments to have run first; every switch posts the title and
        // then FlagPair(true).
        EventBus.getDefault().post(NoticeMessage(sheetTitles!![position]))
        EventBus.getDefault().post(FlagPair(true))
    }

    //改变tabbar 状态
    fun ViewGroup.updateSelected(isSelected: Boolean, child: View) {
        // Selecting sets the flag on the tab and its child right away. Deselecting only starts a
        // 100 ms fade to alpha 0.2 on a tab that is currently selected, and hands the tab and
        // child to ViewSelectAnimatorListener. Tabs that are already unselected are left alone.
        if (isSelected) {
            this.isSelected = isSelected
            child.isSelected = isSelected
        } else {
            if (this.isSelected) {
                animate()
                        .alpha(0.2f)
                        .setDuration(100)
                        .setListener(ViewSelectAnimatorListener(this, child))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
