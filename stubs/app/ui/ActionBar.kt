// Stand-in for the invented name app.ui.ActionBar: material3 FloatingActionButton in compiled form, colours as packed
// longs (R8 dropped interactionSource from the call), handing on to the real one.
package app.ui

import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.FloatingActionButtonElevation
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object ActionBar {
    /** Bits of [defaults]: 2 modifier, 4 shape, 8 containerColor, 16 contentColor, 32 elevation, 64 interactionSource. */
    @JvmStatic fun showActionBar(
        onClick: () -> Unit, modifier: Modifier?, shape: Shape?, containerColor: Long, contentColor: Long,
        elevation: FloatingActionButtonElevation?, content: Any?, composer: Composer, changed: Int, defaults: Int,
    ) = compiled.composed(composer, changed) {
        val container = if (defaults and 8 != 0) FloatingActionButtonDefaults.containerColor else Color(containerColor.toULong())
        FloatingActionButton(
            onClick = onClick,
            modifier = if (defaults and 2 != 0 || modifier == null) Modifier else modifier,
            shape = if (defaults and 4 != 0 || shape == null) FloatingActionButtonDefaults.shape else shape,
            containerColor = container,
            contentColor = if (defaults and 16 != 0) contentColorFor(container) else Color(contentColor.toULong()),
            elevation = if (defaults and 32 != 0 || elevation == null) FloatingActionButtonDefaults.elevation() else elevation,
        ) {
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit)(androidx.compose.runtime.currentComposer, 0)
        }
    }
}
