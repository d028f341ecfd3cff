// Stand-in for the invented name app.ui.IconButtons: material3 IconButton in compiled form (the call R8 left has no
// shape argument; bit 32 of the default mask is the shape's), handing on to the real one through app.ui.ActionIcon.
package app.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.IconButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object IconButtons {
    /** Bits of [defaults]: 2 modifier, 4 enabled, 8 colors, 16 interactionSource, 32 shape. */
    @JvmStatic fun iconButton(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?,
        interactionSource: MutableInteractionSource?, content: Any?, composer: Composer, changed: Int, defaults: Int,
    ) = ActionIcon.show(onClick, modifier, enabled, colors, interactionSource, null, content, composer, changed, defaults or 32)
}
