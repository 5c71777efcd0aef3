package unnamed

import com.afollestad.materialdialogs.MaterialDialog

/**
 * One shared instance for callers that must pass a builder callback.
 */
object EmptyLambda : ArityLambda<Unit>(1), Function1<MaterialDialog, Unit> {
	// Intentionally does nothing with the builder.
	override operator fun invoke(input: MaterialDialog) {
	}
}
