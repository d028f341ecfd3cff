// Stand-in for R8's name c2.n7_2: material3 ScaffoldKt.Scaffold, handing on to the real one; a set default bit
// takes the real default.
package c2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import compiled.composed

object n7_2 {
    private fun given(mask: Int, bit: Int) = mask and (1 shl bit) == 0

    @Suppress("UNCHECKED_CAST")
    private fun slot(f: Function2<*, *, *>?): (Composer, Int) -> Any? = (f ?: { _: Any?, _: Any? -> }) as (Composer, Int) -> Any?

    @JvmStatic fun a(
        modifier: Modifier?, topBar: Function2<*, *, *>?, bottomBar: Function2<*, *, *>?, snackbarHost: Function2<*, *, *>?,
        floatingActionButton: Function2<*, *, *>?, floatingActionButtonPosition: Int, containerColor: Long,
        contentColor: Long, contentWindowInsets: WindowInsets?, content: Function3<*, *, *, *>, composer: Composer,
        changed: Int, default: Int,
    ) = composed(composer, changed) {
        val d = default
        val container = if (given(d, 6)) Color(containerColor.toULong()) else MaterialTheme.colorScheme.background
        val top = slot(if (given(d, 1)) topBar else null)
        val bottom = slot(if (given(d, 2)) bottomBar else null)
        val snackbar = slot(if (given(d, 3)) snackbarHost else null)
        val fab = slot(if (given(d, 4)) floatingActionButton else null)
        Scaffold(
            modifier = if (given(d, 0) && modifier != null) modifier else Modifier,
            topBar = { top(currentComposer, 0) },
            bottomBar = { bottom(currentComposer, 0) },
            snackbarHost = { snackbar(currentComposer, 0) },
            floatingActionButton = { fab(currentComposer, 0) },
            floatingActionButtonPosition = if (!given(d, 5)) FabPosition.End else when (floatingActionButtonPosition) {
                0 -> FabPosition.Start
                2 -> FabPosition.Center
                3 -> FabPosition.EndOverlay
                else -> FabPosition.End
            },
            containerColor = container,
            contentColor = if (given(d, 7)) Color(contentColor.toULong()) else contentColorFor(container),
            contentWindowInsets = if (given(d, 8) && contentWindowInsets != null) contentWindowInsets
            else ScaffoldDefaults.contentWindowInsets,
        ) { padding: PaddingValues ->
            @Suppress("UNCHECKED_CAST")
            (content as Function3<Any?, Any?, Any?, Any?>)(padding, currentComposer, 0)
        }
    }
}
