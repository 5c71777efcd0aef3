/*
 * Unchecked exception with an optional message; both constructors pass straight through to
 * RuntimeException.
 */
package unnamed

internal class BadStateException : RuntimeException {
    constructor() : super()

    constructor(s: String) : super(s)
}
