package unnamed

class RangeTextMapper(private val sequence: CharSequence) : ArityLambda<String>(1),
	Function1<IntRange, String> {
	/**
	 * Maps each range to its text within the sequence given at construction.
	 */
	override operator fun invoke(r: IntRange): String {
		return StringPrefixUtils.substring(sequence, r)
	}
}
