/*
 * Declaration container that also exposes the Java class it stands for.
 */
package unnamed

interface KClassProvider : DeclarationContainer {
    val jClass: Class<*>
}
