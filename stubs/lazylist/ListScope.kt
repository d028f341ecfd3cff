// Stand-in for the invented name lazylist.ListScope: LazyListScope's item$default bridge (item), handing on to the
// real LazyListScope.item (through k1.g_2.b, whose mask it shares).
package lazylist

import androidx.compose.foundation.lazy.LazyListScope

object ListScope {
    @JvmStatic fun item(scope: LazyListScope, key: Any?, content: Function3<*, *, *, *>, mask: Int) = k1.g_2.b(scope, key, content, mask)
}
