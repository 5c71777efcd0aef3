/*
 * A MaterialDialog callback that opens the market through the delegate's fragment, then records a
 * settings purchase event when analytics is enabled.
 */
package unnamed

import com.elritia.musicoco.main.fragment.SettingFragment
import com.afollestad.materialdialogs.MaterialDialog

class  SettingItemAction(private val delegate : SettingDialogListener) : (MaterialDialog) -> Unit {

    override fun invoke(builder : MaterialDialog) {
        delegate.fragment.openMarket()

        SettingsAnalytics.instance.ifEnabled()
                ?.trackSettingBuy()
    }

}
