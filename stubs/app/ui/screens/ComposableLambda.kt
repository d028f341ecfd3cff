// Stand-in for the invented name app.ui.screens.ComposableLambda (androidx.compose.runtime.internal.ComposableLambdaImpl): the type as a
// typealias of the public ComposableLambda, its constructor (R8 order key, block, tracked) as a function handing on
// to composableLambdaInstance(key, tracked, block).

package app.ui.screens

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

typealias ComposableLambda = ComposableLambda

/** Typed as the callers expect (ComposableLambda, or the composable function type it implements). */
@Suppress("UNCHECKED_CAST")
fun <T> ComposableLambda(key: Int, block: Any, tracked: Boolean): T = composableLambdaInstance(key, tracked, block) as T
