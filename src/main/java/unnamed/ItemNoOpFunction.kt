package unnamed

object ItemNoOpFunction : Function1<AlertDialogBuilder, Unit> {
    override fun invoke(builder: AlertDialogBuilder) {}
}
