// Stand-in for R8's name c2.u9_2: material3's SwitchKt, its private SwitchImpl (track and thumb of a Switch), which
// the restart lambda c2.t9_2 kind 0 calls. That case is the library's own restart of SwitchImpl; the app never builds
// it (only the left-out copy src/main/java/app/ui/u9_2.kt does), so this plain stand-in composes nothing.
package c2

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material3.SwitchColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import compiled.composed

object u9_2 {
    /** SwitchImpl(modifier, checked, enabled, colors, interactionSource, thumbShape) restart entry. */
    @JvmStatic
    fun b(
        modifier: Modifier?, checked: Boolean, enabled: Boolean, colors: SwitchColors?, interactionSource: InteractionSource?,
        thumbShape: Shape?, composer: Composer, changed: Int,
    ) = composed(composer, changed) {}
}
