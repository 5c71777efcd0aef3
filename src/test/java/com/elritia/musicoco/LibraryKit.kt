/*
 * Helpers the library tests use to act as a user would. Fragment lookups walk the fragment tree
 * and pick the fragments whose view is on screen. Row helpers first lay out a RecyclerView at a
 * fixed 1080 × 4000 px size if it has no height or rows yet. They read each row's TextView texts
 * depth first and click inside the first row that shows a given text. Each tap then runs the
 * looper for 400 ms, so its effects are on screen before the next check.
 */
package com.elritia.musicoco

import android.app.Dialog
import android.graphics.Matrix
import android.view.animation.Animation
import android.view.animation.Transformation
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elritia.musicoco.main.Main1Activity
import com.elritia.musicoco.main.fragment.FolderFragment
import com.elritia.musicoco.main.fragment.MainFragment
import com.elritia.musicoco.main.fragment.SongListFragment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.SleepTimerPopupManager

/** Ways a user reaches the library screens: finding what is on screen, tapping rows and dialog buttons. */
object Kit {
    fun start(vararg titles: String): Main1Activity {
        // Both popup fields are set to null before songs are laid and the first start runs.
        SleepTimerPopupManager.folderPopup = null
        SleepTimerPopupManager.sheetDialog = null
        Host.laySongs(*titles)
        return Host.start()
    }

    /**
     * Collects every fragment of cls, subclasses included, going into child managers only of added
     * fragments.
     */
    fun <T : Fragment> FragmentActivity.all(cls: Class<T>): List<T> {
        val out = ArrayList<T>()
        fun walk(list: List<Fragment>) {
            for (f in list) {
                if (cls.isInstance(f)) out.add(cls.cast(f)!!)
                if (f.isAdded) walk(f.childFragmentManager.fragments)
            }
        }
        walk(supportFragmentManager.fragments)
        return out
    }

    /** The one fragment of [cls] the user sees now. */
    fun <T : Fragment> FragmentActivity.shown(cls: Class<T>): T =
            all(cls).first { cls == it.javaClass && it.view?.isShown == true }

    /**
     * The first MainFragment found, whether it is shown or not.
     */
    fun Main1Activity.mainFragment() = all(MainFragment::class.java).first()

    /**
     * Matches sheet type and visibility; throws NoSuchElementException when no such fragment is on
     * screen.
     */
    fun Main1Activity.folders(type: Int) = all(FolderFragment::class.java).first { it.sheetType == type && it.view?.isShown == true }

    fun Main1Activity.songList(): SongListFragment = shown(SongListFragment::class.java)

    fun Main1Activity.message(): String = findViewById<TextView>(R.id.main_play_message).text.toString()

    /**
     * A list that already has height and rows is left as it is; otherwise it is measured and laid
     * at 1080 × 4000 px.
     */
    fun RecyclerView.laidOut(): RecyclerView = apply {
        if (height > 0 && childCount > 0) return@apply
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    /**
     * The texts of all TextViews under this view, in child order.
     */
    fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * The first non-empty text of each row bound as a child, which is the row's leading label;
     * throws if a row has none.
     */
    fun RecyclerView.rowTexts(): List<String> = laidOut().let { (0 until childCount).map { getChildAt(it).texts().first { t -> t.isNotEmpty() } } }

    /** Taps the view [id] in the row that shows [text]. */
    fun RecyclerView.tap(text: String, id: Int) {
        laidOut()
        // Throws if no bound row shows the text.
        val row = (0 until childCount).map { getChildAt(it) }.first { text in it.texts() }
        row.findViewById<View>(id).performClick()
        Host.runUntil(400) { false }
    }

    fun View.tapText(text: String) {
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        // Throws NullPointerException if no TextView under this view has exactly that text.
        find(this)!!.performClick()
        Host.runUntil(400) { false }
    }

    fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun string(id: Int): String = com.elritia.musicoco.app.App.instance.getString(id)

    /** How far a popup's [animation] moves a 100 px high view down, at its start and at its end. */
    fun slide(animation: Animation?): Pair<Float, Float> {
        // The Y translation of the animation's transformation at the given time.
        fun at(time: Long) = Transformation().also { animation!!.getTransformation(time, it) }.matrix.let { m ->
            FloatArray(9).also { m.getValues(it) }[Matrix.MTRANS_Y]
        }
        // Initialised for a 100 × 100 view in a 100 × 100 parent, so a slide by 100% of the view's
        // own height reads as 100 px.
        animation!!.initialize(100, 100, 100, 100)
        animation.startTime = 0
        return at(0) to at(animation.duration)
    }
}
