// Stand-in for Fragmentation (me.yokeyword.fragmentation): the fragment-manager work shared by
// SupportActivity and SupportFragment.
package me.yokeyword.fragmentation

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager

internal object FragmentStack {

    fun loadRoot(manager: FragmentManager, containerId: Int, showPosition: Int, vararg fragments: SupportFragment?, backStack: Boolean = false) {
        val transaction = manager.beginTransaction()
        fragments.forEachIndexed { index, fragment ->
            if (fragment == null) return@forEachIndexed
            transaction.add(containerId, fragment, fragment.javaClass.name)
            if (index != showPosition) transaction.hide(fragment)
        }
        if (backStack) transaction.addToBackStack(fragments[0]?.javaClass?.name)
        transaction.commitAllowingStateLoss()
    }

    fun showHide(manager: FragmentManager, show: SupportFragment?, hide: SupportFragment?) {
        if (show == null || show === hide) return
        val transaction = manager.beginTransaction().show(show)
        if (hide != null) {
            transaction.hide(hide)
        } else {
            for (fragment in manager.fragments) if (fragment !== show && fragment is SupportFragment) transaction.hide(fragment)
        }
        transaction.commitAllowingStateLoss()
    }

    fun <T : Fragment> find(manager: FragmentManager?, fragmentClass: Class<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return manager?.fragments?.lastOrNull { it.javaClass == fragmentClass } as T?
    }

    fun dispatchBack(manager: FragmentManager): Boolean {
        val visible = manager.fragments.lastOrNull { it is SupportFragment && it.isResumed && !it.isHidden } as SupportFragment?
                ?: return false
        return dispatchBack(visible.childFragmentManager) || visible.onBackPressedSupport()
    }
}
