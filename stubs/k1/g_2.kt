// Stand-in for R8's name k1.g_2 (androidx.compose.foundation.lazy.LazyListScope): its static b, the
// item$default bridge R8 left (contentType dropped), handing on to the real LazyListScope.item. Kotlin code that
// uses k1.g_2 as a type names LazyListScope instead (a typealias can't carry this static).
package k1

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

object g_2 {
    /** scope.item(key, contentType = null, content): mask 1 = key defaulted (null), 2 = contentType defaulted. */
    @JvmStatic fun b(scope: LazyListScope, key: Any?, content: Function3<*, *, *, *>, mask: Int) =
        scope.item(key = if (mask and 1 != 0) null else key, contentType = null) {
            // A composable lambda instance (r2.d_2) is called through its own invoke, as it is no Function3 at run time.
            @Suppress("UNCHECKED_CAST")
            if (content is ComposableLambda) content.invoke(this, currentComposer, 0)
            else (content as Function3<Any?, Any?, Any?, Any?>)(this, currentComposer, 0)
        }
}
