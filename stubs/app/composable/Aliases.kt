// Stand-in for the invented package app.composable as used from Kotlin: ComposableBlock (= R8's r2.d_2,
// ComposableLambdaImpl) as a typealias of the public ComposableLambda, its invented member call as an extension
// handing on to ComposableLambda.invoke.

package app.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

typealias ComposableBlock = ComposableLambda

/** ComposableLambda.invoke(p1, composer, changed). */
fun ComposableLambda.call(p1: Any?, composer: Composer, changed: Int): Any? = invoke(p1, composer, changed)
