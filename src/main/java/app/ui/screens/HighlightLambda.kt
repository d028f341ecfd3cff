package app.ui.screens

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The draw-cache body of ComposeScreenLambda kind 0: draws the content and, while [highlighted], a bar of
 * [edgeColor] along its start edge. [onClick] is the action of the highlighted item; drawing does not run it.
 */
class HighlightLambda(
    private val edgeColor: ULong,
    private val onClick: kotlin.jvm.functions.Function0<Unit>,
    private val highlighted: Boolean,
) : Function1<CacheDrawScope, DrawResult> {
    override fun invoke(scope: CacheDrawScope): DrawResult {
        val width = with(scope) { 3.dp.toPx() }
        return scope.onDrawWithContent {
            drawContent()
            if (highlighted) drawRect(Color(edgeColor), Offset.Zero, Size(width, size.height))
        }
    }
}
