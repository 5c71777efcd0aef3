package unnamed

import com.elritia.musicoco.main.fragment.SettingFragment

class  SettingItemAction(private val delegate : SettingDialogListener) : (AlertDialogBuilder) -> Unit {

    override fun invoke(builder : AlertDialogBuilder) {
        delegate.fragment.openMarket()

        // The purchase is tracked only when ifEnabled returns non-null.
        SettingsAnalytics.instance.ifEnabled()
                ?.trackSettingBuy()
    }

}
