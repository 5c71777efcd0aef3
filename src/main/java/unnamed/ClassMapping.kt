/*
 * Maps the Java class behind a CombinedCallable to a boxed form. Non-primitive classes pass
 * through unchanged, and each primitive class becomes its wrapper; for example, int becomes
 * Integer.
 */
package unnamed

import kotlin.reflect.KClass

public fun <T : Any> CombinedCallable<T>.toJavaClass(): Class<T> {
    // The receiver must also be a KClassProvider, or this cast throws ClassCastException.
    val jClass = (this as KClassProvider).jClass
    return when {
        !jClass.isPrimitive -> jClass as Class<T>
        jClass.name == "boolean" -> Boolean::class.javaObjectType
        jClass.name == "byte" -> Byte::class.javaObjectType
        jClass.name == "char" -> Char::class.javaObjectType
        jClass.name == "short" -> Short::class.javaObjectType
        jClass.name == "int" -> Int::class.javaObjectType
        jClass.name == "float" -> Float::class.javaObjectType
        jClass.name == "long" -> Long::class.javaObjectType
        jClass.name == "double" -> Double::class.javaObjectType
        jClass.name == "void" -> Void::class.javaObjectType
        else -> jClass
    } as Class<T>
}
