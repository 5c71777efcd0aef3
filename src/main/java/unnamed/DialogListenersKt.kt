package unnamed

/**
 * Invokes every callback in the list with the given dialog.
 *
 * @param dialog The dialog passed to each callback.
 */
internal fun List<(AlertDialogBuilder) -> Unit>.dispatchDialog(dialog: AlertDialogBuilder) {
    // Runs in list order; an exception stops the remaining callbacks.
    forEach { it(dialog) }
}
