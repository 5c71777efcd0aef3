package unnamed

import android.support.annotation.CheckResult
import android.widget.CheckBox

/**
 * Gets the check box prompt of the dialog's buttons layout.
 *
 * @return The prompt checkbox.
 */
@CheckResult
fun AlertDialogBuilder.getPromptCheckBox(): CheckBox = i().buttonsLayout.checkBoxPrompt
