// Stand-in for app.ui.screens.ComposableLambdas (invented name for statics of androidx.compose.runtime): rememberComposableLambda, each handing on to the real one.
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda

object ComposableLambdas {
    /**
     * All three builders fix tracked as true and pass changed flags of 0, whereas the library's
     * rememberComposableLambda takes tracked from its caller.
     */
    @JvmStatic
    fun create(key: Int, block: Any, composer: Composer): ComposableLambda {
        var lambda: ComposableLambda? = null
        compiled.composed(composer, 0) { lambda = rememberComposableLambda(key, true, block) }
        return lambda!!
    }

    @JvmStatic
    fun rememberLambda(key: Int, block: Any, composer: Composer): ComposableLambda {
        var lambda: ComposableLambda? = null
        compiled.composed(composer, 0) { lambda = rememberComposableLambda(key, true, block) }
        return lambda!!
    }

    @JvmStatic
    fun lambdaInstance(key: Int, block: Any, composer: Composer): ComposableLambda {
        var lambda: ComposableLambda? = null
        compiled.composed(composer, 0) { lambda = rememberComposableLambda(key, true, block) }
        return lambda!!
    }

    /** rememberComposableLambda(key, tracked = true, block), called from a composable (no explicit composer). */
    @androidx.compose.runtime.Composable
    fun create(key: Int, block: Any): ComposableLambda = rememberComposableLambda(key, true, block)
}
