/*
 * A titled item whose name is another getter for title.
 */
package unnamed

class Operation(val title: String) {
    val name: String
        get() = title
}
