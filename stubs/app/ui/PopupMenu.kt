// Stand-in for the invented name app.ui.PopupMenu: material3 DropdownMenu (the overload with shape, colour, elevations
// and border; R8 dropped border from the call) in compiled form, handing on to the real one.
package app.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MenuDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.window.PopupProperties

object PopupMenu {
    /**
     * Bits of [defaults]: 4 modifier, 8 offset, 16 scrollState, 32 properties, 64 shape, 128 containerColor,
     * 256 tonalElevation, 512 shadowElevation, 1024 border.
     */
    @JvmStatic fun show(
        expanded: Boolean, onDismissRequest: () -> Unit, modifier: Modifier?, offset: Long, scrollState: ScrollState?,
        properties: PopupProperties?, shape: Shape?, containerColor: Color, tonalElevation: Float, shadowElevation: Float,
        content: Any?, composer: Composer, changed: Int, defaults: Int,
    ) = compiled.composed(composer, changed) {
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = onDismissRequest,
            modifier = if (defaults and 4 != 0 || modifier == null) Modifier else modifier,
            offset = if (defaults and 8 != 0) DpOffset(Dp(0f), Dp(0f)) else DpOffset(Dp(Float.fromBits((offset shr 32).toInt())), Dp(Float.fromBits(offset.toInt()))),
            scrollState = if (defaults and 16 != 0 || scrollState == null) rememberScrollState() else scrollState,
            properties = if (defaults and 32 != 0 || properties == null) PopupProperties(focusable = true) else properties,
            shape = if (defaults and 64 != 0 || shape == null) MenuDefaults.shape else shape,
            containerColor = if (defaults and 128 != 0) MenuDefaults.containerColor else containerColor,
            tonalElevation = if (defaults and 256 != 0) MenuDefaults.TonalElevation else Dp(tonalElevation),
            shadowElevation = if (defaults and 512 != 0) MenuDefaults.ShadowElevation else Dp(shadowElevation),
        ) {
            // The compiled callers hand in r2.i.d's ComposableLambda, which is no Function3.
            @Suppress("UNCHECKED_CAST")
            if (content is androidx.compose.runtime.internal.ComposableLambda) content.invoke(this, androidx.compose.runtime.currentComposer, 0)
            else (content as (ColumnScope, Composer, Int) -> Unit)(this, androidx.compose.runtime.currentComposer, 0)
        }
    }
}
