/*
 * Shows a scan dialog and logs an analytics event if that is enabled. It then scans music on an IO
 * thread and passes completion to ScanEndConsumer on the main thread.
 */
package unnamed

import android.view.View
import com.elritia.musicoco.R
import com.elritia.musicoco.main.fragment.SettingFragment
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class SettingDialogClickListener(val fragment: SettingFragment) : View.OnClickListener {
	override fun onClick(view: View?) {
		// The dialog is built only on the first click and stored on the fragment for later clicks.
		if (fragment.scanDialog == null) {
			val builder = TipDialog.Builder(fragment.context)
			builder.type = 1
			builder.setMessage(fragment.getString(R.string.scan_msg))
			fragment.scanDialog = builder.create()
		}
		fragment.scanDialog?.show()
		SettingsAnalytics.instance.ifEnabled()?.trackSettingEqualizer()
		Observable.create(MusicScanOnSubscribe.instance)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(ScanEndConsumer(this))
	}
 
	}
