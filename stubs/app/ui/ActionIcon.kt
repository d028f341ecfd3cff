// Stand-in for the invented name app.ui.ActionIcon: material3 IconButton (the overload with shape) in compiled form,
// handing on to the real one.
package app.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object ActionIcon {
    /** Bits of [defaults]: 2 modifier, 4 enabled, 8 colors, 16 interactionSource, 32 shape. */
    @JvmStatic fun show(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?,
        interactionSource: MutableInteractionSource?, shape: Shape?, content: Any?, composer: Composer, changed: Int,
        defaults: Int,
    ) = compiled.composed(composer, changed) {
        // A null modifier, colors or shape gives its default here even with its default bit clear;
        // the library's IconButton declares these parameters non-null.
        IconButton(
            onClick = onClick,
            modifier = if (defaults and 2 != 0 || modifier == null) Modifier else modifier,
            enabled = if (defaults and 4 != 0) true else enabled,
            colors = if (defaults and 8 != 0 || colors == null) IconButtonDefaults.iconButtonColors() else colors,
            interactionSource = if (defaults and 16 != 0) null else interactionSource,
            shape = if (defaults and 32 != 0 || shape == null) IconButtonDefaults.standardShape else shape,
        ) {
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit)(androidx.compose.runtime.currentComposer, 0)
        }
    }
}
