// Stand-in for R8's name k2.a_2: statics R8 merged from androidx.compose.foundation.lazy.LazyDslKt (LazyColumn,
// LazyRow), androidx.glance.layout.BoxKt (Box) and androidx.compose.ui.relocation (bringIntoView), each handing on
// to the real one; a set default bit (or a dropped argument) takes the real default.
package k2

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberOverscrollEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.relocation.bringIntoView
import androidx.compose.ui.unit.dp
import compiled.composed

object a_2 {
    private fun given(mask: Int, bit: Int) = mask and (1 shl bit) == 0

    /** LazyColumn(modifier, state, contentPadding, verticalArrangement, horizontalAlignment, flingBehavior,
     *  userScrollEnabled, overscrollEffect, content) (R8 dropped reverseLayout = false); [default] is the real mask. */
    @JvmStatic fun b(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, arrangement: Arrangement.Vertical?,
        alignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?, userScrollEnabled: Boolean,
        overscrollEffect: OverscrollEffect?, content: Function1<*, *>, composer: Composer, changed: Int, default: Int,
    ) = composed(composer, changed) {
        val d = default
        @Suppress("UNCHECKED_CAST")
        LazyColumn(
            modifier = if (given(d, 0) && modifier != null) modifier else Modifier,
            state = if (given(d, 1) && state != null) state else rememberLazyListState(),
            contentPadding = if (given(d, 2) && contentPadding != null) contentPadding else PaddingValues(0.dp),
            reverseLayout = false,
            verticalArrangement = if (given(d, 4) && arrangement != null) arrangement else Arrangement.Top,
            horizontalAlignment = if (given(d, 5) && alignment != null) alignment else Alignment.Start,
            flingBehavior = if (given(d, 6) && flingBehavior != null) flingBehavior else ScrollableDefaults.flingBehavior(),
            userScrollEnabled = if (given(d, 7)) userScrollEnabled else true,
            overscrollEffect = if (given(d, 8)) overscrollEffect else rememberOverscrollEffect(),
            content = content as LazyListScope.() -> Unit,
        )
    }

    /** LazyColumn(modifier) { content }, as Kotlin callers write it (every other argument its default). */
    @Composable
    fun b(modifier: Modifier, content: LazyListScope.() -> Unit) = LazyColumn(modifier, content = content)

    /** LazyRow(modifier, state, contentPadding, horizontalArrangement, verticalAlignment, flingBehavior,
     *  userScrollEnabled, overscrollEffect, content): R8 dropped reverseLayout and the constant default mask, so a
     *  null argument takes the real default (and userScrollEnabled its default, true). */
    @JvmStatic fun c(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, arrangement: Arrangement.Horizontal?,
        alignment: Alignment.Vertical?, flingBehavior: FlingBehavior?, userScrollEnabled: Boolean,
        overscrollEffect: OverscrollEffect?, content: Function1<*, *>, composer: Composer, changed: Int,
    ) = composed(composer, changed) {
        @Suppress("UNCHECKED_CAST")
        LazyRow(
            modifier = modifier ?: Modifier,
            state = state ?: rememberLazyListState(),
            contentPadding = contentPadding ?: PaddingValues(0.dp),
            reverseLayout = false,
            horizontalArrangement = arrangement ?: Arrangement.Start,
            verticalAlignment = alignment ?: Alignment.Top,
            flingBehavior = flingBehavior ?: ScrollableDefaults.flingBehavior(),
            userScrollEnabled = true,
            overscrollEffect = overscrollEffect ?: rememberOverscrollEffect(),
            content = content as LazyListScope.() -> Unit,
        )
    }

    /** glance Box(modifier, contentAlignment, content). */
    @JvmStatic fun a(
        modifier: androidx.glance.GlanceModifier?, contentAlignment: androidx.glance.layout.Alignment?,
        content: Function2<*, *, *>, composer: Composer, changed: Int, default: Int,
    ) = composed(composer, changed) {
        androidx.glance.layout.Box(
            modifier = if (given(default, 0) && modifier != null) modifier else androidx.glance.GlanceModifier,
            contentAlignment = if (given(default, 1) && contentAlignment != null) contentAlignment
            else androidx.glance.layout.Alignment.TopStart,
        ) {
            @Suppress("UNCHECKED_CAST")
            (content as Function2<Any?, Any?, Any?>)(currentComposer, 0)
        }
    }

    /** glance Box(modifier, contentAlignment, content), as Kotlin source calls it. */
    @Composable
    @JvmName("aSource")
    fun a(
        modifier: androidx.glance.GlanceModifier = androidx.glance.GlanceModifier,
        contentAlignment: androidx.glance.layout.Alignment = androidx.glance.layout.Alignment.TopStart,
        content: @Composable () -> Unit,
    ) = androidx.glance.layout.Box(modifier, contentAlignment, content)

    /** DelegatableNode.bringIntoView(bounds). */
    @JvmStatic suspend fun h(node: DelegatableNode, bounds: Function0<Rect?>) = node.bringIntoView(bounds)

    /** DelegatableNode.bringIntoView(bounds), the bounds given by R8's merged lambda c3.d0_2 (id 10: a fixed Rect). */
    @JvmStatic suspend fun h(node: DelegatableNode, bounds: c3.d0_2) = node.bringIntoView { bounds() as Rect? }
}
