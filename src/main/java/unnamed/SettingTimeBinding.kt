/*
 * Callable reference to SettingFragment.updateTimeView: invoking it with a nullable Int forwards
 * to the fragment given as receiver, and the overrides report owner, name and JVM signature.
 */
package unnamed

import com.elritia.musicoco.main.fragment.SettingFragment

class SettingTimeBinding(
        fragment: SettingFragment
) : FunctionReferenceBase(1, fragment), (Int?) -> Unit {
    override fun getOwner() = ReflectionSupport.classOf(SettingFragment::class.java)

    override fun getName() = "updateTimeView"

    override fun invoke(integer: Int?) = updateTimeView(integer)

    override fun getSignature() = "updateTimeView(Ljava/lang/Integer;)V"

    fun updateTimeView(integer: Int?) {
        (receiver as SettingFragment).updateTimeView(integer)
    }
}
