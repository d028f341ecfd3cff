// Stand-in for R8's package r2 (androidx.compose.runtime.internal) as used from Kotlin: ComposableLambdaImpl (R8's
// d_2, invented r2.ComposableLambda) as a typealias of the public ComposableLambda, its constructor as a function
// handing on to composableLambdaInstance.

package r2

/** ComposableLambdaImpl (internal), declared as ComposableLambda. */
typealias d_2 = androidx.compose.runtime.internal.ComposableLambda

/**
 * new ComposableLambdaImpl(key, block, tracked) (R8 order) = composableLambdaInstance(key, tracked, block). A [block]
 * that is a composable lambda already (a Kotlin composable lambda the caller got from a function) is that lambda: a
 * second instance around it could not call it, as it is no FunctionN of its arity at run time.
 */
fun d_2(key: Int, block: Any, tracked: Boolean): androidx.compose.runtime.internal.ComposableLambda =
    block as? androidx.compose.runtime.internal.ComposableLambda
        ?: androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)

/** Invented name r2.ComposableLambda for the same type. */
typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda

/** Invented name r2.ComposableLambda(key, block, tracked) for the same constructor. */
@Suppress("UNCHECKED_CAST")
fun <T> ComposableLambda(key: Int, block: Any, tracked: Boolean): T =
    androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block) as T

/**
 * rememberComposableLambda(key, tracked, block) as the Kotlin callers call it, in compiled form (explicit composer
 * and changed flags): hands on to the real composable through compiled.composed.
 */
fun rememberComposableLambda(
    key: Int,
    tracked: Boolean,
    block: Any,
    composer: androidx.compose.runtime.Composer,
    changed: Int = 0,
): androidx.compose.runtime.internal.ComposableLambda {
    var lambda: androidx.compose.runtime.internal.ComposableLambda? = null
    compiled.composed(composer, changed) {
        lambda = androidx.compose.runtime.internal.rememberComposableLambda(key, tracked, block)
    }
    return lambda!!
}
