/*
 * Runnable that calls showHideFragment, then commits a fade-animated show of the fragment.
 * commitAllowingStateLoss avoids an exception if it runs after state was saved.
 */
package unnamed

import com.elritia.musicoco.R
import com.elritia.musicoco.main.fragment.MainFragment

import me.yokeyword.fragmentation.SupportFragment

class ShowFragmentRunnable(
    val mainFragment: MainFragment,
    val fragmentToShow: SupportFragment
) : Runnable {
    override fun run() {
        mainFragment.showHideFragment(fragmentToShow)
        val fragmentManager = mainFragment.fragmentManager
        fragmentManager!!.beginTransaction().setCustomAnimations(
            R.anim.activity_fade_in,
            R.anim.activity_fade_out,
            R.anim.activity_fade_in,
            R.anim.activity_fade_out
        ).show(fragmentToShow).commitAllowingStateLoss()
    }
}
