package unnamed

import android.support.v4.app.DialogFragment

/**
 * Open so it can be subclassed; adds nothing to DialogFragment.
 */
open class BaseDialogStub: DialogFragment() {
}
