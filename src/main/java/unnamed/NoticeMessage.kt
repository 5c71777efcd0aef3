/*
 * Mutable message text paired with a flag that defaults to true.
 */
package unnamed

class NoticeMessage(
  var message: String,
  var flag: Boolean = true
)
