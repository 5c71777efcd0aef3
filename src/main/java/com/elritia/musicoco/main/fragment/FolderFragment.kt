/*
 * Lists the sheets of one sheet type in a refreshable RecyclerView, mixes native banner ads into
 * the main list, and builds the operation popup for the chosen sheet. The type comes from the
 * arguments set by newInstance. initOperationPop reads it before initList loads the list, so those
 * two must run in that order. loadSheetsByType refills the adapter on first load, on becoming
 * visible again and on each ListRefreshEvent. Ads stay in adList across reloads: insertAds places
 * the loaded ones every twelve items and onAdLoaded adds them one at a time, both tracking
 * inserted ads in adCount.
 */
package com.elritia.musicoco.main.fragment

import android.graphics.Rect
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeBannerAd
import com.elritia.musicoco.R
import com.elritia.musicoco.main.fragment.adapter.FilterAdapter
import com.elritia.musicoco.smart.FilterHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import me.yokeyword.fragmentation.SupportFragment
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityCallbacks
import unnamed.AdItem
import unnamed.AdLoadFailedAction
import unnamed.ConfirmDialog
import unnamed.DismissDialogListener
import unnamed.DensityUtil
import org.greenrobot.eventbus.EventBus
import unnamed.FilterRefreshListener
import unnamed.FlagPair
import unnamed.FloatHolder
import unnamed.FolderAdLoadedAction
import unnamed.FolderDeleteConfirmListener
import unnamed.FolderItem
import unnamed.FolderItemClickListener
import unnamed.FolderOperationListener
import unnamed.NewSheetClickListener
import unnamed.IgnoreNativeBannerAd
import unnamed.IgnoreString
import unnamed.ListRefreshEvent
import unnamed.ListUtils
import unnamed.NativeAdListenerImpl
import unnamed.Operation
import unnamed.OperationPopup
import unnamed.PlayControlManager
import unnamed.SheetDao
import unnamed.SongDao
import org.greenrobot.eventbus.Subscribe

class FolderFragment : SupportFragment() {
    private lateinit var filterAdapter: FilterAdapter
    private var operationItems = ArrayList<Operation>()
    lateinit var operationPop: OperationPopup
    /**
     * Defaults to 771 and is replaced from the arguments in initOperationPop. 771 is the only type
     * that gets ads, pull-to-refresh and the empty view.
     */
    var sheetType = 771
    var currentSheet: FolderItem? = null
    var emptyView: View? = null
    /**
     * Holds one ad per block of twelve list items, kept by index across reloads so that ads
     * already loaded are reused instead of requested again.
     */
    var adList = ArrayList<NativeBannerAd>()
    /**
     * Counts the ads inserted into the current list; insertAds resets it and onAdLoaded uses it to
     * pick the next slot.
     */
    var adCount = 0
    /**
     * The handlers are set here and again in onViewCreated because onDestroyView swaps them for
     * ignore handlers, and a view created again needs the live handlers back.
     */
    var adListener = NativeAdListenerImpl().also {
        it.errorHandler = AdLoadFailedAction
        it.loadedHandler = FolderAdLoadedAction(this)
    }
    /**
     * While true, postHeaderVisibility returns without posting anything.
     */
    var headerLoading = false

    companion object {
        fun newInstance(sheetType: Int): FolderFragment {
            val fragment = FolderFragment()
            val args = Bundle()
            // Read back under the same key in initOperationPop.
            args.putInt("argument_name", sheetType)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_filter, container, false)
    }

    override fun onDestroyView() {
        Log.i("FolderFragment", "onDestroyView")
        EventBus.getDefault().unregister(this)
        // Each ad is detached from the shared listener and destroyed, and the listener's handlers
        // are switched to ignore ones, so callbacks arriving after the view is gone do nothing.
        adList.forEach { nativeBannerAd ->
            adListener.errorHandler = IgnoreString
            adListener.loadedHandler = IgnoreNativeBannerAd
            nativeBannerAd.setAdListener(null)
            nativeBannerAd.destroy()
        }
        adList.clear()
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // This can fire before initList has created the adapter, so the reload runs only once the
        // adapter exists.
        if (!hidden && this@FolderFragment::filterAdapter.isInitialized) {
            loadSheetsByType(sheetType)
            ActivityCallbacks.register(activity)
        }
        super.onHiddenChanged(hidden)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.i("FolderFragment", "onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        adListener.errorHandler = AdLoadFailedAction
        adListener.loadedHandler = FolderAdLoadedAction(this)
        ActivityCallbacks.register(activity)
        initOperationPop()
        initList()
    }

    private fun initOperationPop() {
        // Missing arguments fall back to 771. This must run before initList, which loads by
        // sheetType.
        sheetType = arguments?.getInt("argument_name") ?: 771
        operationPop = OperationPopup(activity!!, operationItems).also {
            it.onItemChildClickListener = FolderOperationListener(this)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun fragmentOperation(refreshSheetList: ListRefreshEvent) {
        loadSheetsByType(sheetType)
    }

    fun postHeaderVisibility() {
        if (headerLoading) return
        // A missing view also ends the call early.
        val header = view?.findViewById<FilterHeader>(R.id.filter_smart_header) ?: return
        val rect = Rect()
        val visible = header.getGlobalVisibleRect(rect)
        // Posts 10 dp as a float while any part of the header is on screen and 0 otherwise.
        // Neither value is negative, so ContentFragment keeps its indicator shown and only changes
        // its elevation.
        EventBus.getDefault().post(FloatHolder(if (visible) {
            DensityUtil.dpToPx(10f).toFloat()
        } else 0f))
    }

    /**
     * Rebuilds operationItems from currentSheet's dataType and hands them to the popup. With no
     * current sheet the previous menu stays as it was.
     */
    fun buildOperationMenu() {
        if (currentSheet == null)
            return
        operationItems.clear()
        operationItems.add(Operation(getString(R.string.song_operation_add_to_playlist)))
        // Worked cases: 771 gives playlist, my sheet and favorite; 785 gives playlist and
        // favorite; 772 adds edit to the first three; 775 gives playlist, favorite, edit, rename
        // and delete.
        when (currentSheet!!.dataType) {
            771, 772, 773, 774 ->
                operationItems.add(Operation(getString(R.string.song_operation_add_to_my_sheet)))
            else -> {

            }
        }
        operationItems.add(Operation(getString(R.string.song_operation_add_to_favorite)))
        if (currentSheet!!.dataType != 771 && currentSheet!!.dataType != 785) {
            operationItems.add(Operation(getString(R.string.edit)))
        }
        // only user-created sheets can be deleted
        if (currentSheet!!.dataType == 775) {
            operationItems.add(Operation(getString(R.string.sheet_operation_rename)))
            operationItems.add(Operation(getString(R.string.sheet_operation_delete)))
        }
        operationPop.setData(operationItems)
    }

    fun showDeleteDialog() {
        // The delete button hands off to FolderDeleteConfirmListener with this fragment; the
        // negative button only dismisses the dialog.
        ConfirmDialog.Builder(activity)
                .setTitle(2131624122)
                .setMessage(R.string.deleteSheetMessage)
                .addNegativeButton(2131623986, DismissDialogListener)
                .addButton(0, R.string.sheet_operation_delete, 2, FolderDeleteConfirmListener(this))
                .create(2131689751)
                .show()
    }

    private fun initList() {
        // The adapter starts empty and is bound before loadSheetsByType, which writes into it.
        this@FolderFragment.filterAdapter = FilterAdapter(ListUtils.emptyList()).also {
            it.bindToRecyclerView(requireView().findViewById(R.id.filter_recycle))
        }
        requireView().findViewById<RecyclerView>(R.id.filter_recycle).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.filter_recycle).adapter = filterAdapter

        loadSheetsByType(sheetType)

        // Child clicks on rows go to FolderItemClickListener.
        filterAdapter.setOnItemChildClickListener(FolderItemClickListener(this))
        requireView().findViewById<RecyclerView>(R.id.filter_recycle)
                .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        // Runs on every scroll-state change, so the elevation follows whether the
                        // header is still on screen.
                        postHeaderVisibility()
                        super.onScrollStateChanged(recyclerView, newState)
                    }

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        Log.i("filter_recycle onScroll", dy.toString())
                        // Moves of 10 px or less in either direction post nothing. A larger
                        // downward scroll posts FlagPair() and a larger upward one posts
                        // FlagPair(true).
                        if (dy > 10) {
                            EventBus.getDefault().post(FlagPair())
                        } else if (dy < -10) {
                            EventBus.getDefault().post(FlagPair(true))
                        }
                        super.onScrolled(recyclerView, dx, dy)
                    }
                })

        requireView().findViewById<FilterHeader>(R.id.filter_smart_header)!!.setOnClickListener(NewSheetClickListener(this))
        // Auto refresh starts only for type 771 and only when PlayControlManager reports enabled.
        if (PlayControlManager.instance.enabled && sheetType == 771) {
            requireView().findViewById<SmartRefreshLayout>(R.id.filter_smart).autoRefresh()
        }
        Log.i("filter_smart", """初始化 自动下拉${PlayControlManager.instance.enabled} ${sheetType == 771}""")



        requireView().findViewById<SmartRefreshLayout>(R.id.filter_smart).setEnableHeaderTranslationContent(true)
        // Pull to refresh is allowed only for type 771, and the header moves the content down
        // while it is pulled.
        requireView().findViewById<SmartRefreshLayout>(R.id.filter_smart).setEnableRefresh(sheetType == 771)
        requireView().findViewById<SmartRefreshLayout>(R.id.filter_smart).setOnMultiPurposeListener((FilterRefreshListener(this)))

    }

    fun loadSheetsByType(sheetType: Int) {
        // The empty view is hidden first and shown again only for type 771. Any other unmatched
        // type changes nothing else and keeps the current list.
        emptyView?.visibility = View.GONE
        when (sheetType) {

            771 -> {
                emptyView?.visibility = View.VISIBLE
                val items = arrayListOf<MultiItemEntity>()
                items.add(FolderItem(getString(R.string.main_sheet_all), 771))
                items.add(FolderItem(getString(R.string.recent_add), 785))
                // User sheets from SheetDao follow the two fixed entries and carry type 775 with
                // their sheetId. 775 is the only type for which buildOperationMenu offers rename
                // and delete.
                SheetDao.instance.allSheets.forEach {
                    items.add(FolderItem(it.name, 775, it.sheetId))
                }
                if (!MMKV.a().b("buy_forever")
                        && !MMKV.a().b("buy_month"))      //购买之后不显示广告
                    insertAds(items)
                // setNewData replaces the whole list, so ads are inserted into items before this
                // call.
                filterAdapter.setNewData(items)
                filterAdapter.notifyDataSetChanged()
            }
            772 ->
                setFilterItems(SongDao.instance.countByArtist(), sheetType)

            773 -> setFilterItems(SongDao.instance.countByAlbum(), sheetType)

            774 -> setFilterItems(SongDao.instance.countByGenre(), sheetType)

        }
    }

    /**
     * One ad is tried for each index from 0 to size / 12 inclusive. For 25 items adSize is 2, so
     * up to three ads go to indexes 0, 13 and 26 when all are loaded, each shifted by the ads
     * inserted before it. The index never passes the current size, because i * 12 is at most the
     * original size and adCount adds back the ads already inserted.
     */
    private fun insertAds(items: java.util.ArrayList<MultiItemEntity>) {
        adCount = 0
        val adSize = items.size / 12
        for (i in 0..adSize) {
            Log.i("NativeBannerAd", "广告加载开始：$i")
            // A slot that does not exist yet gets a new ad that starts loading now. If that ad is
            // not loaded yet, it only gets the listener below and is not inserted.
            if ((i > adList.size - 1))
                adList.add(NativeBannerAd(activity!!, "YOUR_FACEBOOK_PLACEMENT_ID").also {
                    it.loadAd(NativeAdBase.MediaCacheFlag.ALL)
                    Log.i("NativeBannerAd", "广告加载ing：$i")
                })
            if (adList[i].isAdLoaded) {
                // A loaded but invalidated ad is replaced by a fresh request, and the old ad is
                // detached and destroyed.
                if (adList[i].isAdInvalidated) {
                    val ad = NativeBannerAd(activity!!, "YOUR_FACEBOOK_PLACEMENT_ID").also {
                        it.loadAd(NativeAdBase.MediaCacheFlag.ALL)
                        Log.i("NativeBannerAd", "广告Re加载ing：$i")
                    }
                    adList[i].setAdListener(null)
                    adList[i].destroy()
                    adList[i] = ad
                }
            }
            val ad = adList[i]
            // Every slot gets the shared listener, so ads still loading report to adListener.
            ad.setAdListener(adListener)
            if (ad.isAdLoaded)
                items.add(i * 12 + adCount++, AdItem(ad))
        }
    }

    /**
     * Inserts a loaded ad at adCount * 13, one ad after each twelve items. With adCount 1 the ad
     * goes to index 13 and adCount becomes 2. An exception from addData, such as an index past the
     * end of the list, is caught and printed before adCount advances.
     */
    fun onAdLoaded(ad: NativeBannerAd) {
        try {
            Log.i("NativeBannerAd", "广告加载成功：$adCount ${adCount * 13}")
            filterAdapter.addData(adCount * 13, AdItem(ad))
            adCount++
            filterAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Only the map keys become rows, each tagged with the given type. The counts are dropped, and
     * the order follows HashMap iteration rather than any sorting.
     */
    private fun setFilterItems(filterMap: HashMap<String, Int>, sheetType: Int) {
        val items = arrayListOf<MultiItemEntity>()
        for ((k, _) in filterMap)
            items.add(FolderItem(k, sheetType))
        filterAdapter.setNewData(items)
        filterAdapter.notifyDataSetChanged()
    }
}
