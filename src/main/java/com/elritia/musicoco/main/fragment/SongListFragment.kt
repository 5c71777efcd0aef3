/*
 * Shows the songs of one folder in a list, filled by the companion's loadSongs from the folder's
 * dataType and redrawn by refreshSongList on creation, on becoming visible and on each
 * PlaybackEvent from EventBus. onViewCreated sets things up in a fixed order: it reads the folder
 * argument and builds the ad listener first, because refreshSongList dereferences the folder and
 * insertAds uses the listener. For dataType 771, when neither "buy_forever" nor "buy_month" is set
 * in MMKV, native banner ads are spread through the list; adList and adInsertCount are shared by
 * insertAds, addAdItem and onDestroyView. The header, the operation popup and the confirm dialog
 * are built on demand from the same folder.
 */
package com.elritia.musicoco.main.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bilibili.magicasakura.widgets.TintImageView
import com.bilibili.magicasakura.widgets.TintTextView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeBannerAd
import com.elritia.musicoco.R
import com.elritia.musicoco.app.App
import com.elritia.musicoco.colorful.view.TintHintEditText
import com.elritia.musicoco.colorful.view.TintOrangeInWhiteCardView
import com.elritia.musicoco.colorful.view.TintSetImageView
import com.elritia.musicoco.main.fragment.adapter.SongListAdapter
import com.tencent.mmkv.MMKV
import me.yokeyword.fragmentation.SupportFragment
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityCallbacks
import unnamed.AdItem
import unnamed.BackClickListener
import unnamed.BannerAdCallback
import unnamed.BannerLoadFailLogger
import unnamed.CollectionUtils
import unnamed.QMUIDialog
import unnamed.DismissDialogListener
import unnamed.EmptyViewHeightRunnable
import org.greenrobot.eventbus.EventBus
import unnamed.FlagPair
import unnamed.FolderItem
import unnamed.IgnoreNativeBannerAd
import unnamed.CheckedPresetListener
import unnamed.ListUtils
import unnamed.LocalSongScanner
import unnamed.NativeAdListenerImpl
import unnamed.IgnoreString
import unnamed.NoticeMessage
import unnamed.Operation
import unnamed.OperationPopup
import unnamed.PlaceholderBitmaps
import unnamed.PlaybackEvent
import unnamed.SimpleSong
import unnamed.SongDao
import unnamed.SongListItemChildClickListener
import unnamed.SongListOperationListener
import unnamed.SongListPlayListener
import unnamed.SongListProvider
import unnamed.StringUtils
import org.greenrobot.eventbus.Subscribe
import unnamed.loadCover

open class SongListFragment : SupportFragment() {

    /**
     * Set from the "folder_name" argument written by newInstance, and replaced by onNewBundle;
     * most methods dereference it with !!, so it must be set before the view code runs.
     */
    private var folder: FolderItem? = null
    val folderItem: FolderItem?
        get() = folder
    var song: SimpleSong? = null
    internal lateinit var songListAdapter: SongListAdapter
    /**
     * Held here for other code to read and write; no method in this class uses it.
     */
    internal var playingSong: SimpleSong? = null
    private var operationPopup: OperationPopup? = null
    private var operationItems = arrayListOf<Operation>()
    /**
     * One ad per slot, indexed by slot number; kept across refreshes so loaded ads are reused, and
     * destroyed only in onDestroyView.
     */
    internal var adList = arrayListOf<NativeBannerAd>()
    /**
     * Number of ads placed in the current list; insertAds resets it and addAdItem uses it to find
     * the next slot.
     */
    internal var adInsertCount = 0
    /**
     * Mirrors the last onHiddenChanged value so refreshSongList can skip work while the fragment
     * is hidden.
     */
    private var hidden = false
    lateinit var adListener: NativeAdListenerImpl

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun fragmentOperation(refreshSongList: PlaybackEvent) {
        this.refreshSongList()
    }

    fun getOperationPopup() = operationPopup

    fun getOperationItems() = operationItems

    open fun setupViews() {
        hideCloseButton()
    }

    open fun hideCloseButton() {
    }

    /**
     * Needs the view to exist, so it is called from onViewCreated, after the view is inflated.
     */
    fun setupClickListeners() {
        view!!.findViewById<TintImageView>(R.id.songlist_play_close).setOnClickListener(BackClickListener(this@SongListFragment))
        view!!.findViewById<TintImageView>(R.id.play_all).setOnClickListener(SongListPlayListener(this@SongListFragment))
    }

    @Suppress("UNCHECKED_CAST")
    fun refreshSongList() {
        // No UI update while hidden; onHiddenChanged calls this again once the fragment is shown.
        if (hidden) {
            return
        }
        view!!.findViewById<RecyclerView>(R.id.songlist_recycle).post(EmptyViewHeightRunnable(this@SongListFragment))
        var folderName = folder!!.name
        var songTitle = view!!.findViewById<TintTextView>(R.id.songlist_play_name)
        songTitle.text = folderName
        // 784 is the search folder: its name is taken from the search box
        if (folder?.dataType == 784) {
            folder!!.name = view!!.findViewById<TintHintEditText>(R.id.song_list_top_edit).text.toString()
        }
        val songs = loadSongs(folder!!)
        var songList = ArrayList(songs)
        var listSize = songList.size

        // Resets the header image each time; for non-search folders updatePlayHeader then sets the
        // final image or cover.
        view!!.findViewById<TintSetImageView>(R.id.songlist_play_img).setImageResource(2131558403)

        // A search with zero results takes neither branch, so no notice is posted and the header
        // is not redrawn.
        if (folder != null && folder!!.dataType == 784 && listSize > 0) {
            val song_list_top_number = getString(R.string.replace_search_result_prompt)
            val songListTopNumberString = String.format(song_list_top_number, listSize.toString())
            EventBus.getDefault().post(NoticeMessage(songListTopNumberString))
        } else if (folder == null || folder!!.dataType != 784) {
            updatePlayHeader(songList)
        }

        //不是vip 用户判断
        if ((folder != null && folder!!.dataType == 771) && !MMKV.defaultMMKV().b("buy_forever") && !MMKV.defaultMMKV().b("buy_month")) {
            // The unchecked cast works because this is the same list object handed to the adapter
            // below; ads are added into it, but listSize was taken before, so the count shown
            // leaves them out.
            insertAds(songList as ArrayList<MultiItemEntity>)
        }

        var playNumberView = view!!.findViewById<TintTextView>(R.id.songlist_play_number)
        playNumberView.text = StringBuilder().append("(").append(listSize).append(")").toString()

        songListAdapter.closeLoadAnimation()

        // The adapter gets a copy, so later changes to songList do not reach it.
        songListAdapter.setNewData(CollectionUtils.copyList(songList))

        songListAdapter.notifyDataSetChanged()
    }


    private fun initArguments() {
        // A missing or wrong-typed argument leaves folder null, and the later !! uses then throw.
        folder = arguments?.getSerializable("folder_name") as? FolderItem
        adListener = NativeAdListenerImpl()
        adListener.errorHandler = BannerLoadFailLogger
        // The loaded handler gets this fragment so that an ad that finishes loading late can be
        // added through addAdItem.
        adListener.loadedHandler = BannerAdCallback(this@SongListFragment)
    }


    private fun initRecycleView() {
        // Starts empty; refreshSongList below supplies the real data.
        songListAdapter = SongListAdapter(ListUtils.emptyList())
        view!!.findViewById<RecyclerView>(R.id.songlist_recycle).layoutManager = LinearLayoutManager(activity)
        view!!.findViewById<RecyclerView>(R.id.songlist_recycle).adapter = songListAdapter

        view!!.findViewById<RecyclerView>(R.id.songlist_recycle).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only scrolls of more than 10 pixels down or more than 1 pixel up post an event;
                // smaller moves post nothing.
                if (dy > 10) {
                    EventBus.getDefault().post(FlagPair())
                } else if (dy < -1) {
                    EventBus.getDefault().post(FlagPair(true))
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        })


        // Runs before the empty view is attached, so that view is set only after the first data
        // load.
        refreshSongList()
        songListAdapter.setOnItemChildClickListener(SongListItemChildClickListener(this@SongListFragment))

        var emptyView = LayoutInflater.from(context).inflate(2131427402, view!!.findViewById<RecyclerView>(R.id.songlist_recycle), false)
        songListAdapter.emptyView = emptyView
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(2131427386, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Every ad is detached from the shared listener and destroyed, and the listener's handlers
        // are swapped for ones that ignore results, so a load that ends after the view is gone
        // does not reach this fragment.
        for (ad in adList) {
            adListener.errorHandler = IgnoreString
            adListener.loadedHandler = IgnoreNativeBannerAd
            ad.setAdListener(null)
            ad.destroy()
        }
        adList.clear()
        // Pairs with the registration in onViewCreated.
        EventBus.getDefault().unregister(this@SongListFragment)
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        this.hidden = hidden
        if (!hidden) {
            // onHiddenChanged can arrive before initRecycleView has run, when the lateinit adapter
            // is not yet set; touching it then would throw.
            if (::songListAdapter.isInitialized)
                refreshSongList()
        }
    }

    override fun onNewBundle(args: Bundle?) {
        // Only swaps the folder; the list is redrawn by a later refresh such as onHiddenChanged or
        // a PlaybackEvent.
        this.folder = args?.getSerializable("folder_name") as? FolderItem
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before the list loads so no PlaybackEvent is missed; onDestroyView
        // unregisters.
        EventBus.getDefault().register(this@SongListFragment)
        ActivityCallbacks.register(activity)
        // Must precede initRecycleView, which calls refreshSongList, needing both folder and
        // adListener.
        initArguments()
        initRecycleView()
        setupClickListeners()
        setupViews()
        initAdditional()
    }

    companion object {

        /**
         * Picks the query by dataType; a type not listed returns the empty list. For 772 to 774
         * the folder name is the artist, album or genre looked up, and 775 uses the folder's
         * sheetId instead of its name.
         */
        fun loadSongs(folder: FolderItem): List<SimpleSong> {
            var songs = ListUtils.emptyList<SimpleSong>()
            val title = folder.name;
            when (folder.dataType) {
                771 -> {
                    songs = SongListProvider(App.instance).getAllSimpleSongs()
                }
                772 -> songs = SongDao.findByArtist(title).map { it.simple }
                773 -> songs = SongDao.findByAlbum(title).map { it.simple }
                774 -> songs = SongDao.findByGenre(title).map { it.simple }

                775 -> songs = LocalSongScanner.instance.getSongsBySheet(folder.sheetId)

                784 -> {
                    // An empty search text gives an empty list without querying SongDao.
                    if (StringUtils.isEmpty(title))
                        songs = ListUtils.emptyList()
                    else
                        songs = SongDao.searchByKeyword(title).map { it.simple }
                }

                776 -> songs = SongListProvider(App.instance).getRecentSimpleSongs()
                777 -> songs = SongListProvider(App.instance).getFavoriteSimpleSongs()

                785 -> {
                    songs = SongDao.insertedWithinDay.map { it.simple }
                }
            }
            return songs
        }

        /**
         * Stores the folder under the same "folder_name" key that initArguments and onNewBundle
         * read.
         */
        fun newInstance(folder: FolderItem): SongListFragment {
            val args = Bundle()
            args.putSerializable("folder_name", folder);
            val fragment = SongListFragment()
            fragment.arguments = args
            return fragment
        }

    }


    /**
     * The dialog's check box starts from isForever, and the delete button passes the callback and
     * builder to CheckedPresetListener; the negative button just dismisses.
     */
    fun showConfirmDialog(isForever: Boolean, callback: (Boolean) -> Unit) {
        val builderSingle = QMUIDialog.MessageDialogBuilder(activity)

        builderSingle.setTitle(2131623997)
        builderSingle.setMessage(2131623996)
        builderSingle.setChecked(isForever)
        builderSingle.addNegativeButton(2131623986, DismissDialogListener)

        builderSingle.addPositiveButton(R.string.song_operation_delete, CheckedPresetListener(
                callback,
                builderSingle
        ))
        builderSingle.create(2131689751).show()
        // Read only after create and show; when isForever is true the positive button is disabled.
        var positiveButton: TextView = builderSingle.getTextView()
        if (isForever) {
            positiveButton.isEnabled = false
        }

    }

    fun buildOperationMenu(isFavoriteSheet: Boolean) {
        // The list is cleared and refilled in place, not replaced, and the popup is built only on
        // the first call with this same list object.
        operationItems.clear()
        operationItems.run {
            add(Operation(getString(R.string.song_operation_add_to_playlist)))
            // Dropped for dataType 775, giving six items instead of seven; a null folder keeps it.
            if (folder == null || folder!!.dataType != 775) {
                add(Operation(getString(R.string.song_operation_add_to_my_sheet)))
            }
            // The favorite entry flips between remove and add depending on the flag passed in.
            if (isFavoriteSheet) {
                add(Operation(getString(R.string.song_operation_remove_from_favorite)))
            } else {
                add(Operation(getString(R.string.song_operation_add_to_favorite)))
            }
            add(Operation(getString(R.string.edit)))
            add(Operation(getString(R.string.setring)))
            add(Operation(getString(R.string.share)))
            add(Operation(getString(R.string.song_operation_delete)))
        }


        if (operationPopup == null) {
            operationPopup = OperationPopup(activity!!, operationItems)
            if (operationPopup != null)
                operationPopup!!.onItemChildClickListener = SongListOperationListener(this@SongListFragment)
        }
    }


    fun updatePlayHeader(songList: List<SimpleSong>) {

        // Both side images get placeholders first; only the main image changes by folder type
        // below.
        view!!.findViewById<ImageView>(R.id.songlist_play_img3).setImageBitmap(PlaceholderBitmaps.lightPlaceholder)
        view!!.findViewById<ImageView>(R.id.songlist_play_img2).setImageBitmap(PlaceholderBitmaps.darkPlaceholder)

        // Types 771 and 785 get a fixed tinted icon and a tinted card; every other type loads a
        // cover.
        if (folder!!.dataType == 771) {
            view!!.findViewById<TintSetImageView>(R.id.songlist_play_img).setImageResource(2131558404)
            view!!.findViewById<TintSetImageView>(R.id.songlist_play_img).tintable = true
            view!!.findViewById<TintSetImageView>(R.id.songlist_play_img).setImageTintList(2131034493)
            view!!.findViewById<TintOrangeInWhiteCardView>(R.id.songlist_play_cardView).isTintable = true
            view!!.findViewById<TintOrangeInWhiteCardView>(R.id.songlist_play_cardView).setCardBackgroundColor(App.instance.resolveRawColor(2131034379))
        } else if (folder!!.dataType == 785) {
            view!!.findViewById<TintSetImageView>(R.id.songlist_play_img).setImageResource(2131558456)
            view!!.findViewById<TintSetImageView>(R.id.songlist_play_img).tintable = true
            view!!.findViewById<TintSetImageView>(R.id.songlist_play_img).setImageTintList(2131034493)
            view!!.findViewById<TintOrangeInWhiteCardView>(R.id.songlist_play_cardView).isTintable = true
            view!!.findViewById<TintOrangeInWhiteCardView>(R.id.songlist_play_cardView).setCardBackgroundColor(App.instance.resolveRawColor(2131034379))
        } else {
            // The cover comes from the first song; an empty list passes null. Example: an album
            // folder (773) with songs gives coverType 2 and the first song's autoCoverPath, a
            // genre folder (774) gives 1.
            var filePath: String? = if (songList.isNotEmpty()) songList.get(0).autoCoverPath else null
            var coverType = when (folder!!.dataType) {
                772 -> {
                    4
                }
                773 -> {
                    2
                }
                774 -> {
                    1
                }
                775 -> {
                    5
                }
                else -> {
                    3
                }
            }
            var sheetId = folder!!.sheetId
            view!!.findViewById<TintSetImageView>(R.id.songlist_play_img).loadCover(filePath, coverType, sheetId)
        }
    }


    open internal fun initAdditional() {
    }


    /**
     * Builds one slot per 12 songs plus one: 30 songs give 30 / 12 = 2, so slots 0, 1 and 2; even
     * an empty list makes slot 0.
     */
    internal fun insertAds(songList: ArrayList<MultiItemEntity>) {
        adInsertCount = 0
        val maxAdCount = songList.size / 12
        for (n in 0..maxAdCount) {
            // Slots beyond adList's size get a new ad that starts loading now; it is not shown
            // until it has loaded.
            if (n > adList.size - 1) {
                val nativeAd = NativeBannerAd(activity!!, "YOUR_PLACEMENT_ID")
                Log.i("NativeBannerAd","广告加载开始1：" + n)
                nativeAd.loadAd(NativeAdBase.MediaCacheFlag.ALL)
                adList.add(nativeAd)
            }
            // A loaded ad that has gone invalid is replaced by a fresh one, and the old one is
            // detached and destroyed.
            if (adList[n].isAdLoaded) {
                if (adList[n].isAdInvalidated) {
                    val nativeAd = NativeBannerAd(activity!!, "YOUR_PLACEMENT_ID")
                    Log.i("NativeBannerAd","广告重新加载开始1：" + n)
                    nativeAd.loadAd(NativeAdBase.MediaCacheFlag.ALL)
                    adList[n].setAdListener(null)
                    adList[n].destroy()
                    adList[n] = nativeAd
                }
            }
            val nativeAd = adList[n]
            // Every slot gets the shared listener, so an ad still loading can be inserted later
            // via addAdItem.
            nativeAd.setAdListener(adListener)
            if (nativeAd.isAdLoaded) {
                val item = AdItem(nativeAd)
                // Each inserted ad shifts the list by one, so n * 12 plus the ads already
                // inserted leaves 12 songs between ads: loaded slots 0, 1 and 2 land at 0, 13 and
                // 26. The count is where addAdItem puts an ad that loads later.
                songList.add(n * 12 + adInsertCount++, item)
            }
        }
    }


    /**
     * Called when an ad loads after the list is drawn. Example: with two ads already placed,
     * adInsertCount is 2 and the new ad goes to index 26, matching insertAds' spacing of 13 per
     * ad.
     */
    internal fun addAdItem(nativeAd: NativeBannerAd) {
        try {
            Log.i("NativeBannerAd","广告加载成功1：" + adInsertCount * 13)
            // The slot after the ads already shown. Any exception is printed and the ad is not shown.
            songListAdapter.addData(adInsertCount * 13, AdItem(nativeAd))
            // Counted only after addData succeeds, so a failed insert does not move the next slot.
            adInsertCount++
            songListAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
