/*
 * Shows and saves audio effect settings for the player's current audio session. onCreate attaches
 * an Equalizer, BassBoost, Virtualizer and PresetReverb to the MediaPlayer's session, then loads
 * preset names and saved band levels, builds the preset indicator and wires the controls. If
 * creating or setting up an effect throws, it hands the session to the system effect panel
 * instead. Settings live in the default MMKV store: one entry per band under the band prefix plus
 * the band index, plus bass strength, virtualizer strength, the reverb choice and an on/off flag,
 * which applyEnabledState uses to switch all four effects together.
 */
package com.elritia.musicoco.main

import android.content.Intent
import android.media.MediaPlayer
import android.media.audiofx.BassBoost
import android.media.audiofx.Equalizer
import android.media.audiofx.PresetReverb
import android.media.audiofx.Virtualizer
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.elritia.musicoco.view.VerticalSeekBar
import com.tencent.mmkv.MMKV
import kotlinx.android.synthetic.main.activity_equalizer.*
import me.yokeyword.fragmentation.SupportActivity
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import unnamed.ActivityCallbacks
import unnamed.BandLevelChangeListener
import unnamed.ConsumeTouchListener
import unnamed.DensityUtil
import unnamed.EnvirClickListener
import unnamed.BassSeekBarListener
import unnamed.VirtualizerSeekBarListener
import unnamed.EqualizerTitleAdapter
import unnamed.EqualizerToggleClickListener
import unnamed.FinishOnClickListener
import com.gyf.barlibrary.ImmersionBar
import unnamed.PlayControlManager

class EqualizerActivity : SupportActivity() {

    private lateinit var mediaPlayer: MediaPlayer
    private lateinit var presetReverb: PresetReverb
    internal lateinit var equalizer: Equalizer
    private lateinit var bassBoost: BassBoost
    private lateinit var virtualizer: Virtualizer
    private val bandKeyPrefix = "equalizer"
    private val bassKey = "bass"
    private val virtKey = "vir"
    private val envirKey = "envir"
    internal val equalizerStateKey = "equalizer_state"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.elritia.musicoco.R.layout.activity_equalizer)
        ImmersionBar.with(this).apply {
            transparentStatusBar()
            statusBarDarkFont(true)
            titleBar(equalizer_header)
            init()
        }
        // With no play service or player, onCreate stops here, and none of the effects, lists or
        // listeners are set up.
        mediaPlayer = PlayControlManager.playService?.mediaPlayer() ?: return

        try {
            // Priority -1 asks for low priority, and every effect uses the same session id, so all
            // four act on this player's output.
            equalizer = Equalizer(-1, mediaPlayer.audioSessionId)
            bassBoost = BassBoost(-1, mediaPlayer.audioSessionId)
            virtualizer = Virtualizer(-1, mediaPlayer.audioSessionId)
            presetReverb = PresetReverb(-1, mediaPlayer.audioSessionId)
            presetReverb.enabled = true
            equalizer.enabled = true
            bassBoost.enabled = true
            virtualizer.enabled = true
            // envirList and presetNames are filled before the indicator and listeners are set up,
            // because bindListeners calls selectEnvironment and applyEnabledState, which index
            // envirList.
            loadEqualizerPresets()
            setupIndicator()
            bindListeners()
        } catch (unsupported: Exception) {
            // Fall back to the system effect panel when the effects cannot be created here
            try {
                // This is the standard audio-effect control-panel action, and the session extra
                // points the system panel at this player.
                val intent = Intent("android.media.action.DISPLAY_AUDIO_EFFECT_CONTROL_PANEL")
                intent.putExtra("android.media.extra.AUDIO_SESSION", mediaPlayer.audioSessionId)
                startActivity(intent)
                finish()
            } catch (panelError: Exception) {
                Log.i("EqualizerActivity", "设备不支持均衡！")
                finish()
            }
        }
    }

    /**
     * Position 0 is Customize and position n applies device preset n-1, which matches presetNames,
     * where Customize comes before the device presets; for example, position 3 applies preset 2.
     */
    internal fun setupBandSliders(position: Int) {
        if (position != 0) {
            equalizer.usePreset((position - 1).toShort())
        } else {
            // Customize puts the saved levels back, so the sound matches the sliders it shows.
            restoreBandLevels()
        }

        // Band levels are in millibels as [min, max].
        val levelRange = arrayOf(
                equalizer.bandLevelRange[0].toInt(),
                equalizer.bandLevelRange[1].toInt())

        val bands = equalizer.numberOfBands.toInt()
        var init = true
        // Sliders are created on the first call only; later calls reuse the children by index, so
        // the row must hold one VerticalSeekBar per band.
        if (pro_ly.childCount >= 1) {
            init = false
        }
        for (index in 0 until bands) {
            val verticalSeekBar: VerticalSeekBar =
                    if (init) {
                        VerticalSeekBar(this)
                    } else {
                        pro_ly.getChildAt(index) as VerticalSeekBar
                    }
            // getCenterFreq returns milliHertz, so dividing by 1000 gives Hz. Up to 1000 Hz the
            // label stays in Hz; above that it is rounded up to whole kHz, so 3600 Hz shows as
            // 4kHz.
            val frequency: Int = equalizer.getCenterFreq(index.toShort()) / 1000
            verticalSeekBar.title = if (frequency <= 1000) "${frequency}Hz" else "${Math.ceil(frequency.toDouble() / 1000.toDouble()).toInt()}kHz"
            // Slider bounds and progress are in decibels, that is millibels divided by 100, so a
            // range of -1500..1500 mB becomes -15..15.
            verticalSeekBar.max = levelRange[1] / 100
            verticalSeekBar.min = levelRange[0] / 100
            // For Customize the slider shows the stored level; otherwise it shows the level that
            // the preset just set.
            verticalSeekBar.progress = if (position == 0) store.decodeInt(bandKeyPrefix + index, 0) / 100 else equalizer.getBandLevel(index.toShort()) / 100
            Log.i("progress", "$bands $index ${verticalSeekBar.max} ${verticalSeekBar.min} ${verticalSeekBar.progress}")
            // Each slider is tagged with its band index as text.
            verticalSeekBar.changeID = index.toString()
            verticalSeekBar.changeListener = BandLevelChangeListener(this)
            if (init) {
                // Zero width with weight 1 gives every band an equal share of the row.
                val params = LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.MATCH_PARENT)
                params.weight = 1.0f
                pro_ly.addView(verticalSeekBar, params)
            } else {
                // A reused slider only needs a redraw to show its new title, bounds and progress.
                verticalSeekBar.postInvalidate()
            }
        }
    }

    /**
     * When strength is unsupported it only logs, then still applies the value and saves it under
     * bassKey, which bindListeners reads back as the bass slider's start value.
     */
    fun setBassStrength(strength: Int) {
        if (!bassBoost.strengthSupported) {
            Log.i("音效", "不支持重低音")
        }
        bassBoost.setStrength(strength.toShort())
        store.encode(bassKey, strength)
    }

    /**
     * Same pattern as setBassStrength, saved under virtKey.
     */
    fun setVirtualizerStrength(strength: Int) {
        if (!virtualizer.strengthSupported) {
            Log.i("音效", "不支持虚拟化")
        }
        virtualizer.setStrength(strength.toShort())
        store.encode(virtKey, strength)
    }

    /**
     * Default MMKV instance used for every read and write on this screen, so values persist after
     * the activity closes.
     */
    internal val store = MMKV.defaultMMKV()

    private lateinit var envirList: List<String>

    /**
     * Indicator titles: Customize at index 0, followed by the device presets in order.
     */
    internal val presetNames: ArrayList<String> = ArrayList()

    private fun loadEqualizerPresets() {
        // Seven labels in the same order as the cases in selectEnvironment, so one stored position
        // indexes both.
        envirList = arrayListOf(
                getString(com.elritia.musicoco.R.string.virtual),
                getString(com.elritia.musicoco.R.string.pop),
                getString(com.elritia.musicoco.R.string.pos),
                getString(com.elritia.musicoco.R.string.auditorium),
                getString(com.elritia.musicoco.R.string.playhouse),
                getString(com.elritia.musicoco.R.string.concert_hall),
                getString(com.elritia.musicoco.R.string.stadium))
        presetNames.add("Customize")
        for (index: Int in 0 until equalizer.numberOfPresets.toInt()) {
            presetNames.add(equalizer.getPresetName(index.toShort()))
        }
        // Saved levels are pushed into the equalizer before any slider is built.
        restoreBandLevels()
    }

    /** A band with no saved value is reset to 0 mB. */
    private fun restoreBandLevels() {
        val band = equalizer.numberOfBands.toInt()
        for (index in 0 until band) {
            // Stored values are the millibel levels that saveBandLevels read with getBandLevel,
            // narrowed back to Short for setBandLevel.
            equalizer.setBandLevel(index.toShort(), store.decodeInt(bandKeyPrefix + index, 0).toShort())
        }
    }

    private fun bindListeners() {
        // Saved strengths and the reverb choice are restored before applyEnabledState runs,
        // because it reads the bass and virt progress and the envir text.
        bass.progress = store.decodeInt(bassKey, 0)
        bass.onProgressChangedListener = BassSeekBarListener(this)
        virt.progress = store.decodeInt(virtKey, 0)
        virt.onProgressChangedListener = VirtualizerSeekBarListener(this)
        envir.setOnClickListener(EnvirClickListener(this))
        selectEnvironment(store.decodeInt(envirKey, 0))
        header_title.text = getString(com.elritia.musicoco.R.string.equalizer)

        header_back.setOnClickListener(FinishOnClickListener(this))
        equalizer_return.setOnClickListener(EqualizerToggleClickListener(this))
        touch_fra.setOnTouchListener(ConsumeTouchListener.instance)
        applyEnabledState()
        ActivityCallbacks.register(this)
    }

    /**
     * Rebuilds Settings from the string form of the current properties, swaps in the preset,
     * writes them back, then also calls setPreset. PresetReverb's constants NONE through PLATE are
     * 0..6, the same numbers as selectEnvironment's positions, so the stored preset reads back as
     * a position.
     */
    fun setReverbPreset(preset: Short) {
        Log.i("环境音效", preset.toString())
        val properties = presetReverb.properties
        val settings = PresetReverb.Settings(properties.toString())
        settings.preset = preset
        presetReverb.properties = settings
        presetReverb.setPreset(preset)
        store.encode(envirKey, preset.toInt())
    }

    private fun setupIndicator() {
        val commonNavigator = CommonNavigator(this)
        val commonNavigatorAdapter = EqualizerTitleAdapter(this, commonNavigator)
        commonNavigator.adapter = commonNavigatorAdapter
        equalizer_indicator.navigator = commonNavigator
        commonNavigator.setPadding(DensityUtil.dpToPx(10f), 0, DensityUtil.dpToPx(15f), 0)
        // Marks the first title, Customize, as selected at start.
        equalizer_indicator.onPageSelected(0)
    }

    internal fun applyEnabledState() {
        // Defaults to off when nothing is stored, so on first launch all four effects are disabled
        // and the overlay covers the controls, even though onCreate enabled them.
        val enabled = store.decodeBool(equalizerStateKey, false)
        // The overlay blocks the controls while the effects are off
        touch_fra.visibility = if (enabled) View.GONE else View.VISIBLE
        presetReverb.enabled = enabled
        equalizer.enabled = enabled
        bassBoost.enabled = enabled
        virtualizer.enabled = enabled
        if (enabled) {
            // When turned on, the current control values are applied again so the effects match
            // what the screen shows.
            setBassStrength(bass.progress)
            setVirtualizerStrength(virt.progress)

            // The label is mapped back to its index in envirList, which equals the preset number.
            setReverbPreset(envirList.indexOf(envir.text).toShort())
        }

        // The button names the opposite action, so it reads disable while the effects are on.
        equalizer_return.text = getString(if (enabled) com.elritia.musicoco.R.string.disable else com.elritia.musicoco.R.string.enable)
    }

    fun selectEnvironment(position: Int) {
        when (position) {
            0 -> setReverbPreset(PresetReverb.PRESET_NONE)
            1 -> setReverbPreset(PresetReverb.PRESET_SMALLROOM)
            2 -> setReverbPreset(PresetReverb.PRESET_MEDIUMROOM)
            3 -> setReverbPreset(PresetReverb.PRESET_LARGEROOM)
            4 -> setReverbPreset(PresetReverb.PRESET_MEDIUMHALL)
            5 -> setReverbPreset(PresetReverb.PRESET_LARGEHALL)
            6 -> setReverbPreset(PresetReverb.PRESET_PLATE)
            else -> setReverbPreset(PresetReverb.PRESET_NONE)
        }
        envir.text = envirList[position]
    }

    /**
     * Copies each band's current level in millibels to the store under the prefix plus the index,
     * such as equalizer0; restoreBandLevels reads these back.
     */
    fun saveBandLevels() {
        val bands = equalizer.numberOfBands.toInt()
        for (index in 0 until bands) {
            val level = equalizer.getBandLevel(index.toShort()).toInt()
            Log.i("更新", "$index $level ${equalizer.enabled}")
            store.encode(bandKeyPrefix + index, level)
        }
    }

    companion object {
        /**
         * Gives code outside the class read access to the private envirList.
         */
        fun getEnvirList(activity: EqualizerActivity): List<String> = activity.envirList
    }

}
