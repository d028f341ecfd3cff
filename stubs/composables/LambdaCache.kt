// Stand-in for composables.LambdaCache (invented name for statics of androidx.compose.runtime): rememberComposableLambda, each handing on to the real one.
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda

object LambdaCache {
    @JvmStatic
    fun remember(key: Int, block: Any, composer: Composer): ComposableLambda {
        var lambda: ComposableLambda? = null
        compiled.composed(composer, 0) { lambda = rememberComposableLambda(key, true, block) }
        return lambda!!
    }
}
