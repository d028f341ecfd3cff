// Stand-in for r2.i (R8's name for androidx.compose.runtime.internal.ComposableLambdaKt): rememberComposableLambda, each handing on to the real one.
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package r2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda

object i {
    @JvmStatic
    fun d(key: Int, block: Any, composer: Composer): ComposableLambda {
        var lambda: ComposableLambda? = null
        compiled.composed(composer, 0) { lambda = rememberComposableLambda(key, true, block) }
        return lambda!!
    }
}
