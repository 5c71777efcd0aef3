/*
 * Singleton that drives playback from the main activity through a remote play service. Touching
 * the object starts PlayService, and init(activity) must run before anything reads activity,
 * songScanner or broadcastManager. Most calls on the public playService use ?. and are skipped
 * while it is null. refreshPlayer builds a PlaybackController that a one-second poll updates, and
 * updatePlayStatus starts or stops that poll to match the service state. shutDownService saves the
 * playback record, releases the controller, receivers and subscriptions, and then clears
 * playService.
 */
package unnamed

import android.app.Application
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.RemoteException
import android.util.Log
import com.elritia.musicoco.aidl.PlaySong
import com.elritia.musicoco.app.App
import com.elritia.musicoco.main.Main1Activity
import com.elritia.musicoco.modle.SongInfo
import com.elritia.musicoco.service.HeadphoneWireControlReceiver
import com.elritia.musicoco.service.PlayService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import io.reactivex.disposables.Disposable
import com.afollestad.materialdialogs.MaterialDialog

object PlayControlManager {

    /**
     * Set only by init; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var activity: Main1Activity
        private set
    internal lateinit var songScanner: LocalSongScanner
    /**
     * Assigned in init and used to register and unregister the headset receiver.
     */
    lateinit var broadcastManager: BroadcastManager
    /**
     * shutDownService nulls this, after which the ?. calls on it are skipped.
     */
    var playService: MusicItem? = null
    /**
     * Replaced by a new controller on every refreshPlayer call; the poll skips its ticks while
     * this is null.
     */
    internal var songPlayer: PlaybackController? = null
    /**
     * updatePlayStatus pushes progress to the activity only while this is non-null.
     */
    var currentSong: SongInfo? = null
    /**
     * Handle of the one-second poll; while it is live, startProgressUpdates returns early.
     */
    private var progressDisposable: Disposable? = null
    /**
     * Handle of the sleep countdown; scheduleSleepTimer disposes a live one before it starts
     * another.
     */
    private var sleepTimerDisposable: Disposable? = null
    /**
     * Built by bindPlayService and passed to unbindService on shutdown.
     */
    var serviceConnection: PlaybackListenerConnection? = null
    private var headsetReceiver: BroadcastReceiver? = null
    var playerSettings: PlayerSettings? = null
        private set

    /**
     * Non-null once registerMediaButtonReceiver has built it; shutDownService unregisters only in
     * that case.
     */
    private var mediaButtonComponent: ComponentName? = null
    var enabled: Boolean = true

    val instance: PlayControlManager get() = this
    /**
     * Stores a subscription made elsewhere, so that startProgressUpdates and shutDownService see
     * it.
     */
    fun setProgressDisposable(disposable: Disposable) { progressDisposable = disposable }
    fun setSleepTimerDisposable(disposable: Disposable) { sleepTimerDisposable = disposable }

    /** Stops the started service; it lives on while bound and ends with the last unbind. */
    fun stopPlayService() {
        activity.stopService(Intent(activity, PlayService::class.java))
    }

    /**
     * Runs once, on the first access to the object, so the service is started from the application
     * context before init supplies an activity.
     */
    init {
        Log.i("PlayService", "startService");
        val application: Application = App.instance
        val intent = Intent()
        intent.setClass(App.instance, PlayService::class.java)
        application.startService(intent)
    }

    /**
     * The two service reads are caught separately, so a remote failure in the first still lets the
     * view refresh and currentSong update.
     */
    fun refreshPlayer() {
        songPlayer = PlaybackController(activity, playService)
        try {
            val playSong: PlaySong? = playService?.getPlaySong()
            if (playSong != null)
                songPlayer?.setSong(SongDao.findByPath(playSong.path))
        } catch (e: RemoteException) {
            e.printStackTrace()
        }

        // Runs even when the service read threw, so the view shows whatever the controller holds.
        songPlayer?.showCurrent()
        songPlayer?.updateCover()
        try {
            val playSong = playService?.getPlaySong()
            if (playSong != null) {
                currentSong = SongDao.findByPath(playSong.path)
            }

        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    fun bindPlayService() {
        serviceConnection = PlaybackListenerConnection(PlaybackCallback(), PlayServiceConnection(), activity)

        // serviceConnection was assigned on the line above, so !! cannot throw here.
        ServiceBinder(activity).bind(serviceConnection!!);
    }

    fun startProgressUpdates() {
        // A live subscription means the poll is already running, so repeated calls do not stack
        // timers.
        if (progressDisposable != null && !progressDisposable!!.isDisposed)
            return;
        //每秒刷新一次信息
        Observable.interval(1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { progressDisposable = it }
                .subscribe {
                    // Ticks that arrive before the service is connected or a controller exists are
                    // skipped, but the poll keeps running.
                    if (playService != null && songPlayer != null) {
                        songPlayer!!.updateIsPlaying()
                        songPlayer!!.updateSeekBar()
                    }
                }
    }

    fun registerMediaButtonReceiver() {
        try {
            // Stored before registering so that shutDownService can unregister it; any exception
            // in this block is swallowed.
            mediaButtonComponent = ComponentName(activity.getPackageName(), HeadphoneWireControlReceiver::class.java.getName());
            val audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager;
            audioManager.registerMediaButtonEventReceiver(mediaButtonComponent);
        } catch (e: Exception) {

        }

    }

    /**
     * Returns without saving when there is no service or no current song.
     */
    fun savePlaybackState() {
        try {
            val playSong = playService?.getPlaySong() ?: return
            Log.i("mxm savePreference", playSong.toString())
            val path = playSong.path;
            // If playService turns null between reads, these fall back to index 0, progress 0 and
            // SEQUENCE.
            val position = playService?.getListIndex() ?: 0;
            val progress = playService?.getProgress() ?: 0;
            val playMode = playService?.getPlayMode() ?: PlayService.SEQUENCE;
            val pref = PlaybackPreferences()
            pref.saveRecord(PlaybackPreferences.PlaybackRecord(path, progress, position));
            pref.savePlayMode(playMode);
        } catch (e: RemoteException) {
            e.printStackTrace()
        }

    }

    fun shutDownService() {
        // Must run first, because it reads playService and this method clears playService at the
        // end.
        savePlaybackState();
        songPlayer?.release();
        songPlayer?.releaseView();

        if (mediaButtonComponent != null) {
            val audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager;
            audioManager.unregisterMediaButtonEventReceiver(mediaButtonComponent);
        }
        try {
            if (headsetReceiver != null)
                broadcastManager.unregisterReceiver(activity, headsetReceiver);
        } catch (e: Exception) {
        }
        activity.unbindService(serviceConnection);
        // Neither handle is set to null afterwards, so later checks see them as disposed and can
        // start new ones.
        if (progressDisposable != null && !progressDisposable!!.isDisposed)
            progressDisposable!!.dispose();

        if (sleepTimerDisposable != null && !sleepTimerDisposable!!.isDisposed)
            sleepTimerDisposable!!.dispose();
        // From here on the progress ticks skip their work until playService is set again.
        playService = null;
        Log.i("mxm shutDownService", "关闭服务");
    }

    fun showLockPermissionDialog() {
        if (VersionUtils.isSupported()) {
            val builder = MaterialDialog(activity);
            builder.setTitle(2131624122);
            builder.message(2131624020);
            builder.positiveButton(2131624011, null, PositiveActionCallback);
            builder.negativeButton(2131624124, null, OpenAppSettingsCallback);
            builder.setCancelable(true);
            builder.show();
            return
        }
        // Reached only when the version check fails; nothing is shown if init has not run, because
        // playerSettings is still null.
        playerSettings?.show(1);

    }

    fun updatePlayStatus() {
        try {
            // The poll follows the service: it starts while PLAYING and is disposed otherwise, and
            // a null service counts as not playing.
            if (playService?.getPlayStatus() == PlayService.PLAYING)
                startProgressUpdates()
            else if (progressDisposable != null && !progressDisposable!!.isDisposed)
                progressDisposable!!.dispose();
            if (currentSong == null) return;
            activity.updateProgress(playService!!.getProgress());
        } catch (e: RemoteException) {
            e.printStackTrace()
            return
        }


    }

    private fun registerHeadsetReceiver() {

        // The headset-plug broadcast carries state 0 for unplugged and 1 for plugged, and only
        // unplugging acts.
        headsetReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.hasExtra("state")) {

                    //如果state为0，耳机拔出
                    if (intent.getIntExtra("state", 0) == 0) {
                        try {
                            // Pauses only when playing, so unplugging while paused sends nothing
                            // to the service.
                            if (playService?.getPlayStatus() == PlayService.PLAYING) {
                                Log.i("mxm controlByLine", "耳机拔出");
                                playService?.pause();
                            }
                        } catch (e: RemoteException) {
                            e.printStackTrace()
                        }

                        //如果state为1，耳机插入
                    } else if (intent.getIntExtra("state", 0) == 1) {

                    }
                }
            }
        };

        // Needs activity and broadcastManager, which init sets before it calls this method.
        broadcastManager.registerReceiver(activity, headsetReceiver, AudioManager.ACTION_HEADSET_PLUG);

        registerMediaButtonReceiver();
    }

    /**
     * registerHeadsetReceiver comes last because it uses the fields assigned above.
     */
    fun init(activity: Main1Activity) {
        Log.i("mxm PlayControlManager", "初始化");
        this.activity = activity;
        this.songScanner = LocalSongScanner.instance;
        broadcastManager = BroadcastManager.getInstance();
        playerSettings = PlayerSettings();
        registerHeadsetReceiver();
    }

    fun scheduleSleepTimer(seconds: Int?, callback: (Int?) -> Unit) {
        if (seconds != null) {
            // Disposes the running countdown, so two countdowns started here never run together.
            if (sleepTimerDisposable != null && !sleepTimerDisposable!!.isDisposed)
                sleepTimerDisposable!!.dispose()
            // take(seconds + 1) emits ticks 0..seconds. For seconds = 3 the callback receives 3,
            // 2, 1, then 0.
            Observable.interval(1000L, TimeUnit.MILLISECONDS).take((seconds + 1).toLong())
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { sleepTimerDisposable = it }
                    .subscribe { tick ->
                        val remaining = seconds - tick.toInt()
                        // The count is only reported; nothing in this method acts when it reaches
                        // 0.
                        callback(remaining)
                    }

        } else {
            // With no live countdown, a null call does nothing, not even the callback.
            if (sleepTimerDisposable != null && !sleepTimerDisposable!!.isDisposed) {
                sleepTimerDisposable!!.dispose()
                // Cleared so that a second cancel does not report null again.
                sleepTimerDisposable = null
                callback(null)
            }
        }
    }

    /**
     * Edits the list returned by PlaySongDao.allSongs and hands it to the service. When all
     * is false, startIndex stays -1 and is passed as is.
     */
    fun addSongsToPlayList(songinfos: List<SimpleSong>, all: Boolean = false, delete: Boolean = false, reset: Boolean = false, playNow: Boolean = false) {
        // Becomes 0 after a replace, or null so the loop below fills it in.
        var startIndex: Int? = -1
        val songList = PlaySongDao.allSongs
        if (delete) {
            // Removing exactly one song first moves the service to the next track.
            if (songinfos.size == 1)
                playService?.playNext()
            val deleteList = mutableListOf<PlaySong>()

            for (song in songinfos) {
                deleteList.add(PlaySong(song.path))
            }
            // removeAll matches by PlaySong equality, so songs absent from the list are skipped.
            songList.removeAll(deleteList)
        } else {
            // Several songs, or reset, replace the whole list and start from index 0.
            if (all && (songinfos.size > 1 || reset)) {
                songList.clear()
                startIndex = 0
            } else if (all) {//can only be one
                // The loop sets startIndex to that song's position: with [a, b, c], adding b gives
                // 1, and adding d appends it and gives 3.
                startIndex = null
            } else {
                if (songinfos.size == 1) {
                }
            }
            for (songinfo in songinfos) {
                val song = PlaySong(songinfo.path)
                // A song that is already in the list is not added twice.
                if (songList.indexOf(song) < 0)
                    songList.add(song)
                if (startIndex == null) {
                    startIndex = songList.indexOf(song)
                }
            }
        }
        Log.i("addListToPlay", songList.toString() + " _ " + startIndex)

        // startIndex is still null only when all was set with an empty song list, and it then
        // becomes 0.
        playService?.setPlayList(songList, startIndex ?: 0, if (all) -1 else 0)
        if (playNow) playService?.play()
    }

    /**
     * Removes the songs from the play list first, then deletes each database row and file, and
     * refreshes the song cache once at the end.
     */
    fun deleteSongs(songinfos: List<SimpleSong>) {
        addSongsToPlayList(songinfos, delete = true);
        for (song in songinfos) {
            SongDao.deleteByPath(song.path);
            val file = File(song.path);
            // Missing files are skipped, and the delete result is not checked.
            if (file.exists())
                file.delete();
        }
        LocalSongScanner.instance.refreshSongCache(true);
    }

    // cycles the play mode 21 -> 22 -> 23 -> 21
    fun changePlayMode() {
        // A mode outside the three, or a null from a missing service, resets to SEQUENCE.
        var playMode = playService?.getPlayMode();
        if (playMode == PlayService.SEQUENCE)
            playService?.setPlayMode(PlayService.REPEAT_ONE);
        else if (playMode == PlayService.REPEAT_ONE)
            playService?.setPlayMode(PlayService.SHUFFLE);
        else if (playMode == PlayService.SHUFFLE)
            playService?.setPlayMode(PlayService.SEQUENCE);
        else playService?.setPlayMode(PlayService.SEQUENCE);
        // Runs even when playService is null and nothing was changed.
        activity.updatePlayView()
    }

    /**
     * Null and unknown modes, 21 included, get the sequence icon.
     */
    fun getPlayModeIconRes(playMode: Int?): Int {
        when (playMode) {
            PlayService.REPEAT_ONE -> return 2131558436
            PlayService.SHUFFLE -> return 2131558434
            else// 默认
                -> return 2131558433
        }
    }

    /**
     * Takes milliseconds and drops any remainder below a second. Under a minute it gives 00:ss,
     * under an hour mm:ss, and otherwise hh:mm:ss, with hours not limited to two digits.
     */
    fun formatDuration(duration: Int): String {

        var second = duration / 1000;
        var timeText: String;

        if (second < 60) {
            if (second < 10) {
                timeText = "00:0$second";
            } else {
                timeText = "00:$second";
            }
        } else if (second < 60 * 60) {
            val minute = second / 60;
            val s = second % 60;
            // Example: 65000 ms is 65 s, so minute is 1 and s is 5, which gives 01:05.
            timeText = (if (minute < 10) "0$minute" else "" + minute) + ":" + if (s < 10) "0$s" else "" + s;
        } else {
            val hour = second / (60 * 60);
            val minute = (second % (60 * 60)) / 60;
            val s = (second % (60 * 60)) % 60;
            // Example: 3725000 ms is 3725 s, so hour is 1, minute 2 and s 5, which gives 01:02:05.
            timeText = (if (hour < 10) "0$hour" else "" + hour) + ":" + (if (minute < 10) "0$minute" else "" + minute) + ":" + if (s < 10) "0$s" else "" + s;
        }
        return timeText;
    }
}
