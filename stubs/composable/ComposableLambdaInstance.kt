// Stand-in for the invented name composable.ComposableLambdaInstance (androidx.compose.runtime.internal.ComposableLambdaImpl): the type as a
// typealias of the public ComposableLambda, its constructor (R8 order key, block, tracked) as a function handing on
// to composableLambdaInstance(key, tracked, block).

package composable

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

typealias ComposableLambdaInstance = ComposableLambda

/** Typed as the callers expect (ComposableLambda, or the composable function type it implements). */
@Suppress("UNCHECKED_CAST")
fun <T> ComposableLambdaInstance(key: Int, block: Any, tracked: Boolean): T = composableLambdaInstance(key, tracked, block) as T
