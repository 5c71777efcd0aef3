// Stand-in for Fragmentation (me.yokeyword.fragmentation, support-library 1.3.x API): an activity
// that loads root fragments into containers, shows one and hides the rest, and hands the back key
// to the visible fragment first.
package me.yokeyword.fragmentation

import android.support.v4.app.ActivityCompat
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity

open class SupportActivity : AppCompatActivity() {

    fun loadRootFragment(containerId: Int, toFragment: SupportFragment?) =
            FragmentStack.loadRoot(supportFragmentManager, containerId, 0, toFragment)

    fun loadMultipleRootFragment(containerId: Int, showPosition: Int, vararg toFragments: SupportFragment?) =
            FragmentStack.loadRoot(supportFragmentManager, containerId, showPosition, *toFragments)

    fun showHideFragment(showFragment: SupportFragment?, hideFragment: SupportFragment? = null) =
            FragmentStack.showHide(supportFragmentManager, showFragment, hideFragment)

    fun <T : Fragment> findFragment(fragmentClass: Class<T>): T? = FragmentStack.find(supportFragmentManager, fragmentClass)

    override fun onBackPressed() {
        if (!FragmentStack.dispatchBack(supportFragmentManager)) onBackPressedSupport()
    }

    open fun onBackPressedSupport() {
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            ActivityCompat.finishAfterTransition(this)
        }
    }
}
