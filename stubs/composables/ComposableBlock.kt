// Stand-in for the invented name composables.ComposableBlock (androidx.compose.runtime.internal.ComposableLambdaImpl): the type as a
// typealias of the public ComposableLambda, its constructor (R8 order key, block, tracked) as a function handing on
// to composableLambdaInstance(key, tracked, block).

package composables

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

typealias ComposableBlock = ComposableLambda

/** Typed as the callers expect (ComposableLambda, or the composable function type it implements). */
@Suppress("UNCHECKED_CAST")
fun <T> ComposableBlock(key: Int, block: Any, tracked: Boolean): T = composableLambdaInstance(key, tracked, block) as T
