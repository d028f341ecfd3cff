// Stand-in for app.compose.ComposableLambdas (invented name for statics of androidx.compose.runtime): rememberComposableLambda, each handing on to the real one.
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda

object ComposableLambdas {
    @JvmStatic
    fun composable(key: Int, block: Any, composer: Composer): ComposableLambda {
        var lambda: ComposableLambda? = null
        compiled.composed(composer, 0) { lambda = rememberComposableLambda(key, true, block) }
        return lambda!!
    }
}
