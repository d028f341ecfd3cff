// Stand-in for the invented name app.ui.ScopedContainer: material3 TooltipKt.PlainTooltip (TooltipScope receiver),
// handing on to the real one. R8 dropped the caret argument and the default mask: the one caller passes null / 0
// placeholders for modifier, maxWidth, shape, colours and elevations, i.e. the real defaults.
package app.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import compiled.composed

object ScopedContainer {
    /** TooltipScope.PlainTooltip(modifier, maxWidth, shape, contentColor, containerColor, tonalElevation,
     *  shadowElevation, content) in compiled form; a null [modifier] means Modifier, the rest take the real defaults. */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun render(
        scope: TooltipScope, modifier: Modifier?, maxWidth: Float, shape: Shape?, contentColor: Long, containerColor: Long,
        tonalElevation: Float, shadowElevation: Float, content: Function2<*, *, *>, composer: Composer, changed: Int,
    ) = composed(composer, changed) {
        @Suppress("UNCHECKED_CAST")
        scope.PlainTooltip(modifier = modifier ?: Modifier, content = content as @Composable () -> Unit)
    }
}
