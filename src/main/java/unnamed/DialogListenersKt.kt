package unnamed

import com.afollestad.materialdialogs.MaterialDialog

/**
 * Invokes every callback in the list with the given dialog.
 *
 * @param dialog The dialog passed to each callback.
 */
internal fun List<(MaterialDialog) -> Unit>.dispatchDialog(dialog: MaterialDialog) {
    // Runs in list order; an exception stops the remaining callbacks.
    forEach { it(dialog) }
}
