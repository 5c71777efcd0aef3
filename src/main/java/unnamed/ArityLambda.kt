package unnamed

import java.io.Serializable

abstract class ArityLambda<R>(val arity: Int) : ResultFunction2<R>, Serializable {
	
	/**
	 * The string form comes from ReflectionFactory rather than the default identity string.
	 */
	override fun toString(): String = ReflectionFactory.renderLambdaToString(this)
}
