package unnamed

object CharSequenceNoOpFunction : Function4<CharSequence, Int, Int, Int, Unit> {
    override fun invoke(sequence: CharSequence, start: Int, before: Int, count: Int) {}
}
