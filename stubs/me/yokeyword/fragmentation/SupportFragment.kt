// Stand-in for Fragmentation (me.yokeyword.fragmentation, support-library 1.3.x API): a fragment
// that loads and switches child fragments, starts fragments over itself, and takes the back key.
package me.yokeyword.fragmentation

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.View

open class SupportFragment : Fragment() {

    val topChildFragment: SupportFragment?
        get() = childFragmentManager.fragments.lastOrNull { it is SupportFragment && it.isAdded } as SupportFragment?

    /** As in Fragmentation, a single root goes on the back stack, so popChild can take it off again. */
    fun loadRootFragment(containerId: Int, toFragment: SupportFragment?) =
            FragmentStack.loadRoot(childFragmentManager, containerId, 0, toFragment, backStack = true)

    fun loadMultipleRootFragment(containerId: Int, showPosition: Int, vararg toFragments: SupportFragment?) =
            FragmentStack.loadRoot(childFragmentManager, containerId, showPosition, *toFragments)

    fun showHideFragment(showFragment: SupportFragment?, hideFragment: SupportFragment? = null) =
            FragmentStack.showHide(childFragmentManager, showFragment, hideFragment)

    fun <T : Fragment> findFragment(fragmentClass: Class<T>): T? = FragmentStack.find(fragmentManager, fragmentClass)

    fun <T : Fragment> findChildFragment(fragmentClass: Class<T>): T? = FragmentStack.find(childFragmentManager, fragmentClass)

    fun start(toFragment: SupportFragment) {
        fragmentManager!!.beginTransaction()
                .add(id, toFragment, toFragment.javaClass.name)
                .hide(this)
                .addToBackStack(toFragment.javaClass.name)
                .commitAllowingStateLoss()
    }

    fun popChild() {
        if (childFragmentManager.backStackEntryCount > 0) childFragmentManager.popBackStackImmediate()
    }

    fun requireView(): View = view ?: throw IllegalStateException("Fragment $this did not return a View from onCreateView() or this was called before onCreateView().")

    fun extraTransaction(): ExtraTransaction = ExtraTransaction(this)

    open fun onBackPressedSupport(): Boolean = false

    /**
     * This fires only from onResume and onHiddenChanged; Fragmentation also tracks user-visible
     * hints and the visibility of parent fragments.
     */
    open fun onSupportVisible() {}

    /**
     * Nothing in this stub calls this; in Fragmentation, starting a SINGLETASK fragment hands the
     * new arguments to the existing instance here.
     */
    open fun onNewBundle(args: Bundle?) {}

    override fun onResume() {
        super.onResume()
        if (!isHidden) onSupportVisible()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && isResumed) onSupportVisible()
    }

    class ExtraTransaction(private val from: SupportFragment) {
        private val sharedElements = ArrayList<Pair<View, String>>()

        fun addSharedElement(view: View, name: String): ExtraTransaction = apply { sharedElements.add(view to name) }

        fun replace(toFragment: SupportFragment) {
            val transaction = from.fragmentManager!!.beginTransaction()
            for ((view, name) in sharedElements) transaction.addSharedElement(view, name)
            transaction.replace(from.id, toFragment, toFragment.javaClass.name)
                    .addToBackStack(toFragment.javaClass.name)
                    .commitAllowingStateLoss()
        }
    }
}
