package unnamed

import android.content.Context
import com.elritia.musicoco.app.App

/**
 * The player's settings (lock screen, vibration on touch, night, equalizer) and the lock-screen
 * permission step (state 1: the user has been told, -1: sent to the app settings), all kept in
 * SharedPreferences, so every instance reads the same values.
 */
class PlayerSettings {
    private val prefs = App.instance.getSharedPreferences("settings", Context.MODE_PRIVATE)

    private fun flag(key: String, default: Boolean) = prefs.getBoolean(key, default)

    private fun flip(key: String, default: Boolean) = prefs.edit().putBoolean(key, !flag(key, default)).apply()

    fun isLocked() = flag("lock", true)
    fun isLockScreenEnabled() = isLocked()
    fun isEnabled() = isLocked()
    fun isTouchEnabled() = flag("touch", false)
    fun isVibrateEnabled() = isTouchEnabled()
    fun isNightMode() = !ThemeManager.isLightTheme()
    fun isEqualizerOn() = com.tencent.mmkv.MMKV.defaultMMKV().decodeBool("equalizer_state", false)

    /** Songs in the play queue; none means the service has nothing to keep playing. */
    fun getPlayCount() = PlaySongDao.allSongs.size

    fun state() = prefs.getInt("lock_permission", 0)

    /** Turning the lock screen on asks once about the permission it needs. */
    fun toggleLock() {
        if (!isLocked() && state() != 1) PlayControlManager.showLockPermissionDialog() else flip("lock", true)
        org.greenrobot.eventbus.EventBus.getDefault().post(LockChangeEvent())
    }

    fun toggle() = toggleLock()

    fun onAction(code: Int) {
        prefs.edit().putInt("lock_permission", code).apply()
        if (code == 1 && !isLocked()) toggleLock()
    }

    fun show(which: Int) = onAction(which)

    fun toggleTouch() = flip("touch", false)
    fun toggleEqualizer() = com.tencent.mmkv.MMKV.defaultMMKV().encode("equalizer_state", !isEqualizerOn())
}

val SettingManager: PlayerSettings by lazy { PlayerSettings() }
