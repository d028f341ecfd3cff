// Stand-in for the invented name lists.LazyListScope: LazyListScope's item$default bridge (item), handing on to the
// real LazyListScope.item (through k1.g_2.b, whose mask it shares).
package lists

object LazyListScope {
    @JvmStatic fun item(scope: androidx.compose.foundation.lazy.LazyListScope, key: Any?, content: Function3<*, *, *, *>, mask: Int) =
        k1.g_2.b(scope, key, content, mask)
}
