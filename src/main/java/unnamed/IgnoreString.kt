package unnamed

/**
 * A callback that ignores the result and does nothing.
 *
 */
object IgnoreString : (String) -> Unit {
  /**
   * Stateless object, so one instance serves every caller.
   */
  override fun invoke(result: String) = Unit
}
