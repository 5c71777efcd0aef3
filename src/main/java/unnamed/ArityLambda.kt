/*
 * Base for function objects with a fixed arity that print as lambdas.
 */
package unnamed

import java.io.Serializable

abstract class ArityLambda<R>(override val arity: Int) : ResultHolder<R>, kotlin.jvm.internal.FunctionBase<R>, Serializable {
	
	override fun toString(): String = kotlin.jvm.internal.Reflection.renderLambdaToString(this)
}
