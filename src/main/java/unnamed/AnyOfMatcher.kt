/*
 * Finds the first of several strings in a sequence, starting at an index, and returns its position
 * and length rather than the string.
 */
package unnamed

class AnyOfMatcher(val items: List<String>, val ignoreCase: Boolean) : ArityLambda<Pair<Int, Int>?>(2),
	BinaryCallback<CharSequence, Int, Pair<Int, Int>?> {
	fun findAnyOfAt(cs: CharSequence, index: Int): Pair<Int, Int>? {
		val t = StringPrefixUtils.findAnyOf(
			cs,
			items,
			index,
			ignoreCase,
			false
		) ?: return null
		// Swaps the matched string for its length, so "ab" found at 3 gives (3, 2).
		return Pair(t.first, t.second.length)
	}

	override operator fun invoke(input: CharSequence, index: Int): Pair<Int, Int>? {
		return findAnyOfAt(input, index)
	}
}
