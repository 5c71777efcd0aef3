/*
 * Shows the playing song with its cover, title, artist, album, size and duration, plus a seek bar
 * and playback, favorite, mode, playlist and add-to-sheet controls. On view creation it sets the
 * marquee title factory, loads a native ad, wires the listeners, and then fetches the service's
 * current song from SongDao. showSong refreshes every field for a song and a play state, and
 * setProgress moves the seek bar. Back presses do not pop the fragment here; popSelf posts this
 * class's simple name on EventBus for a subscriber to act on.
 */
package com.elritia.musicoco.main.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elritia.musicoco.R
import com.elritia.musicoco.main.Main1Activity
import com.elritia.musicoco.modle.SongInfo
import com.elritia.musicoco.service.PlayService
import kotlinx.android.synthetic.main.fragment_play.*
import me.yokeyword.fragmentation.SupportFragment
import unnamed.AddSheetClickListener
import org.greenrobot.eventbus.EventBus
import unnamed.FavoriteToggleClickListener
import com.gyf.barlibrary.ImmersionBar
import unnamed.MarqueeTextFactory
import unnamed.NativeAdController
import unnamed.PlayFragmentClickListener
import unnamed.PlayFragmentToggleListener
import unnamed.PlayModeClickListener
import unnamed.PlayControlManager
import unnamed.PlayerSkipClickListener
import unnamed.PlaylistClickListener
import unnamed.PreviousClickListener
import unnamed.ProgressChangeListener
import unnamed.SongDao
import unnamed.ViewPressTouchListener
import unnamed.loadCover

/**
 * playFragment
 */
class PlayFragment : SupportFragment() {

    //歌曲信息
    var song: SongInfo? = null
        /**
         * Set only in this class, by loadCurrentSong or by showSong.
         */
        private set


    /**
     * The ?. lookup skips the update when the synthetic seek bar view is null, for example after
     * the view is gone.
     */
    fun setProgress(progress: Int) {
        play_fragment_seekBar?.run {
            setProgress(progress)
        }
    }

    override fun onBackPressedSupport(): Boolean {
        // Returning true consumes the back press; the removal itself is left to whoever receives
        // the EventBus post.
        popSelf()
        return true
    }

    internal fun popSelf() {
        // The event is the string "PlayFragment", so subscribers must accept a String to receive
        // it.
        EventBus.getDefault().post(PlayFragment::class.java.simpleName)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_play, container, false)
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // isImmersiveEnabled always returns true, so each time the page becomes visible the status
        // bar gets dark icons and colorImmersive.
        if (isImmersiveEnabled()) {
            ImmersionBar.with(this).apply {
                statusBarDarkFont(true)
                statusBarColor(R.color.colorImmersive)
                init()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // loadCurrentSong runs last and only sets the song field; it fills no views, which is left
        // to showSong.
        initViews()
        initClickListeners()
        loadCurrentSong()
    }

    /**
     * 初始化一些试图
     */
    private fun initViews() {
        //设置滚动效果
        play_fragment_name.setFactory(MarqueeTextFactory(this))
        // activity!! requires the fragment to be attached; initViews is the only place this field
        // is set.
        faceBookADHelper = NativeAdController(activity!!, native_ad_container)
        faceBookADHelper.loadAd()
    }

    /* 加载当前播放歌曲*/
    private fun loadCurrentSong() {
        // Nothing changes if there is no service or playSong; otherwise song becomes whatever
        // SongDao returns for that path.
        PlayControlManager.instance.playService?.run {
            playSong?.run {
                this@PlayFragment.song = SongDao.instance.findByPath(path)
            }
        }
    }

    /**
     * 点击监听
     */
    private fun initClickListeners() {
        // Seven controls get press feedback; the back button does not.
        play_fragment_play_play.setOnTouchListener(ViewPressTouchListener())
        play_fragment_play_next.setOnTouchListener(ViewPressTouchListener())
        play_fragment_play_pre.setOnTouchListener(ViewPressTouchListener())
        play_fragment_play_star.setOnTouchListener(ViewPressTouchListener())
        play_fragment_play_mode.setOnTouchListener(ViewPressTouchListener())
        play_fragment_play_list.setOnTouchListener(ViewPressTouchListener())
        play_fragment_addSheet.setOnTouchListener(ViewPressTouchListener())
        //返回
        play_fragment_back.setOnClickListener(PlayFragmentClickListener(this))
        //播放或者暂停
        play_fragment_play_play.setOnClickListener(PlayFragmentToggleListener(this))
        //切换到下一首
        play_fragment_play_next.setOnClickListener(PlayerSkipClickListener)
        //切换喜爱
        play_fragment_play_star.setOnClickListener(FavoriteToggleClickListener)
        //拖动进度条
        play_fragment_seekBar?.run {
            setOnProgressChangeListener(ProgressChangeListener())
        }
        //切换到上一首
        play_fragment_play_pre.setOnClickListener(PreviousClickListener)
        //播放模式
        play_fragment_play_mode.setOnClickListener(PlayModeClickListener(activity as Main1Activity))
        //播放列表
        play_fragment_play_list.setOnClickListener(PlaylistClickListener)
        // Given this fragment, so the listener can read the current song.
        play_fragment_addSheet.setOnClickListener(AddSheetClickListener(this))
    }

    /**
     * 更新歌曲信息，并识别是否是喜爱，并加载封面
     */
    fun showSong(song: SongInfo, state: Int) {
        // The field is updated before the views, so listeners reading song see the new one.
        this.song = song
        //拼装数据
        play_fragment_album_pic.loadCover(song.data, 3)
        Log.i("mxm song.title", song.title + ":" + song.title.length)
        play_fragment_name?.setText(song.title)
        // The seek bar spans 0 to the song duration as an Int, so values passed to setProgress
        // must use the same unit as duration.
        play_fragment_seekBar?.min = 0
        play_fragment_seekBar?.max = song.duration.toInt()
        play_fragment_song_duration.text = PlayControlManager.instance.formatDuration(song.duration.toInt())

        // A favorite song shows play_ic_like_dark_normal; otherwise play_ic_like_dark is shown.
        play_fragment_play_star?.setImageResource(if (song.isFavorite) R.mipmap.play_ic_like_dark_normal else R.mipmap.play_ic_like_dark)
        play_fragment_play_play?.setImageResource(
                when (state) {
                    // State 12 or PlayService.PLAYING shows play_ic_play_dark; every other state
                    // shows play_ic_stop_dark.
                    12, PlayService.PLAYING -> R.mipmap.play_ic_play_dark
                    else -> R.mipmap.play_ic_stop_dark
                }
        )
        //播放模式状态
        play_fragment_play_mode?.setImageResource(PlayControlManager.instance.getPlayModeIconRes(PlayControlManager.instance.playService?.playMode))
        play_fragment_singer.text = song.artist
        play_fragment_album.text = "${getString(R.string.album)}:${song.album}"
        // Size is divided by 1024 twice and given two decimals, so 5242880 gives "5.00MB".
        // String.format uses the default locale, so the separator may be a comma.
        play_fragment_size.text = "${getString(R.string.size)}:${
        song.size.toDouble().div(1024).div(1024).run {
            String.format("%.2f", this)
        }
        }MB"
    }

    /**
     * Hard-coded to true, so the immersive branch in onSupportVisible always runs.
     */
    fun isImmersiveEnabled(): Boolean {
        return true
    }

    /**
     * Reading this before initViews runs throws UninitializedPropertyAccessException.
     */
    lateinit var faceBookADHelper: NativeAdController
        private set


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
