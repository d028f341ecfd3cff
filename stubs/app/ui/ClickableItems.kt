// Stand-in for the invented name app.ui.ClickableItems: material3 AssistChip in compiled form, as its restart lambda
// calls it again with every value given, handing on to the real one (R8 dropped trailingIcon and interactionSource,
// their real defaults). Serves only a library case (app/ui/DiscussionEditorContent variant 0).
package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.AssistChip
import androidx.compose.material3.ChipColors
import androidx.compose.material3.ChipElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import compiled.composed

object ClickableItems {
    @JvmStatic
    fun clickableItem(
        onClick: Function0<Any?>, label: Function2<*, *, *>, modifier: Modifier, enabled: Boolean,
        leadingIcon: Function2<*, *, *>?, shape: Shape, colors: ChipColors, elevation: ChipElevation?,
        border: BorderStroke?, composer: Composer, changed: Int,
    ) = composed(composer, changed) {
        AssistChip(
            onClick = { onClick() },
            label = asComposable(label),
            modifier = modifier,
            enabled = enabled,
            leadingIcon = leadingIcon?.let { asComposable(it) },
            shape = shape,
            colors = colors,
            elevation = elevation,
            border = border,
        )
    }

    /** A compiled composable lambda (Function2 of composer and changed flags) as the composable it is. */
    @Suppress("UNCHECKED_CAST")
    private fun asComposable(f: Function2<*, *, *>): @Composable () -> Unit = f as @Composable () -> Unit
}
