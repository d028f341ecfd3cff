// Stand-in for R8's names of androidx.compose.foundation.lazy types used from Kotlin (package k1): the types,
// LazyListState's static k1.w_2.j (scrollToItem$default) as an extension of LazyListState.Companion, and
// LazyListScope's member R8 left as c (items), and LazyListScope.item taking the content as a compiled ComposableLambda.
package k1

import androidx.compose.foundation.lazy.LazyListState

typealias b_2 = androidx.compose.foundation.lazy.LazyItemScope
typealias w_2 = LazyListState

/** k1.w_2.j(state, index) = state.scrollToItem(index) (R8 dropped scrollOffset 0 and the mask). */
suspend fun LazyListState.Companion.j(state: LazyListState, index: Int) = state.scrollToItem(index)

/** LazyListState.scrollToItem(index, scrollOffset) (R8's f; animateScrollToItem has the same shape, nothing tells which). */
suspend fun LazyListState.f(index: Int, scrollOffset: Int) = scrollToItem(index, scrollOffset)

/** LazyListScope.item(key, contentType, content) with the content given as the compiled ComposableLambda the caller
 *  made (composableLambdaInstance), which is the item's composable (called: a cast to the one-arity type fails, as the
 *  lambda is a function of every arity). */
fun androidx.compose.foundation.lazy.LazyListScope.item(
    key: Any? = null, contentType: Any? = null, content: androidx.compose.runtime.internal.ComposableLambda,
) = item(key, contentType) { content.invoke(this, androidx.compose.runtime.currentComposer, 0) }

/** LazyListScope.items(count, key, contentType, itemContent) (R8's c). */
@Suppress("UNCHECKED_CAST")
fun androidx.compose.foundation.lazy.LazyListScope.c(
    count: Int, key: Function1<*, *>?, contentType: Function1<*, *>?, itemContent: Function4<*, *, *, *, *>,
) = items(
    count, key as ((Int) -> Any)?, (contentType ?: { _: Int -> null }) as (Int) -> Any?,
) { index ->
    if (itemContent is androidx.compose.runtime.internal.ComposableLambda) itemContent.invoke(this, index, androidx.compose.runtime.currentComposer, 0)
    else (itemContent as Function4<Any?, Any?, Any?, Any?, Any?>)(this, index, androidx.compose.runtime.currentComposer, 0)
}
