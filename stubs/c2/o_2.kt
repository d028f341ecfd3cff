// Stand-in for R8's name c2.o_2: material3's AndroidMenu_androidKt, its DropdownMenu (the overload with shape, colour,
// elevations and border; R8 dropped border from the call) in compiled form as a, colours and the DpOffset packed,
// handing on to the real one.
package c2

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.PopupProperties

object o_2 {
    /** DropdownMenu through app.ui.PopupMenu.show (the same arguments and default bits), the colour packed. */
    @JvmStatic fun a(
        expanded: Boolean, onDismissRequest: () -> Unit, modifier: Modifier?, offset: Long, scrollState: ScrollState?,
        properties: PopupProperties?, shape: Shape?, containerColor: Long, tonalElevation: Float, shadowElevation: Float,
        content: Any?, composer: Composer, changed: Int, defaults: Int,
    ) = app.ui.PopupMenu.show(
        expanded, onDismissRequest, modifier, offset, scrollState, properties, shape, Color(containerColor.toULong()),
        tonalElevation, shadowElevation, content, composer, changed, defaults,
    )
}
