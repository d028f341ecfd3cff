// Stand-in for the invented name listlayouts.LazyLists: foundation LazyDslKt.LazyColumn (lazyColumnWithDefaults with
// the real default mask; lazyColumn, the restart call with every argument given), handing on to the real one
// (through k2.a_2.b, whose argument order it shares).
package listlayouts

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object LazyLists {
    @JvmStatic fun lazyColumnWithDefaults(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, arrangement: Arrangement.Vertical?,
        alignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?, userScrollEnabled: Boolean,
        overscrollEffect: OverscrollEffect?, content: Function1<*, *>, composer: Composer, changed: Int, default: Int,
    ) = k2.a_2.b(modifier, state, contentPadding, arrangement, alignment, flingBehavior, userScrollEnabled, overscrollEffect,
        content, composer, changed, default)

    /** Every argument given (a null one still takes the real default). */
    @JvmStatic fun lazyColumn(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, arrangement: Arrangement.Vertical?,
        alignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?, userScrollEnabled: Boolean,
        overscrollEffect: OverscrollEffect?, content: Function1<*, *>, composer: Composer, changed: Int,
    ) = k2.a_2.b(modifier, state, contentPadding, arrangement, alignment, flingBehavior, userScrollEnabled, overscrollEffect,
        content, composer, changed,
        (if (modifier == null) 1 else 0) or (if (state == null) 2 else 0) or (if (contentPadding == null) 4 else 0) or 8 or
            (if (arrangement == null) 16 else 0) or (if (alignment == null) 32 else 0) or
            (if (flingBehavior == null) 64 else 0))
}
