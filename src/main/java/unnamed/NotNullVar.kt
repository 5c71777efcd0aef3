/*
 * A delegate that stores a non-null value: reading before any set throws IllegalStateException
 * naming the property, and each set overwrites the stored value.
 */
package unnamed

class NotNullVar<T : Any> : PropertyDelegate<Any?, T> {
    var value: T? = null

    override fun getValue(thisRef: Any?, property: ResultEmitter<*>): T {
        return value ?: throw IllegalStateException("Property ${property.name} should be initialized before get.")
    }

    override fun setValue(thisRef: Any?, property: ResultEmitter<*>, observable: T) {
        this.value = observable
    }
}
