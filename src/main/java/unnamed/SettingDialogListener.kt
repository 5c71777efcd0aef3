package unnamed

import android.view.View
import com.elritia.musicoco.R
import com.elritia.musicoco.main.fragment.SettingFragment

class SettingDialogListener(val fragment: SettingFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity = fragment.activity!!
        val builder = AlertDialogBuilder(activity).apply {
            setTitle(R.string.str_set_theme_title)
            setMessage(R.string.str_set_theme_content)
            setPositiveButton(R.string.str_confirm, null, EmptyLambda)
            setNegativeButton(R.string.str_cancel, null, SettingItemAction(this@SettingDialogListener))
            setCancelable(true)
        }
        builder.show()
    }
}
