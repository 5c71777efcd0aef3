package unnamed

import android.support.annotation.CheckResult
import android.widget.CheckBox
import com.afollestad.materialdialogs.MaterialDialog

/**
 * Gets the check box prompt of the dialog's buttons layout.
 *
 * @return The prompt checkbox.
 */
@CheckResult
fun MaterialDialog.getPromptCheckBox(): CheckBox = rootLayout.buttonsLayout.checkBoxPrompt
