// Stand-in for the invented name app.ui.SheetContent: material3 DropdownMenuItem in compiled form (show), handing on
// to the real one. R8 dropped trailingIcon and interactionSource (always defaulted); [default] is the real mask
// (text 0, onClick 1, modifier 2, leadingIcon 3, trailingIcon 4, enabled 5, colors 6, contentPadding 7).
package app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.MenuItemColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import compiled.composed

object SheetContent {
    private fun given(mask: Int, bit: Int) = mask and (1 shl bit) == 0

    /** A compiled composable lambda (Function2 of composer and changed flags) as the composable it is. */
    @Suppress("UNCHECKED_CAST")
    private fun asComposable(f: Function2<*, *, *>): @Composable () -> Unit = f as @Composable () -> Unit

    @JvmStatic
    fun show(
        text: Function2<*, *, *>, onClick: () -> Unit, modifier: Modifier?, leadingIcon: Function2<*, *, *>?,
        enabled: Boolean, colors: MenuItemColors?, contentPadding: PaddingValues?, composer: Composer, changed: Int,
        default: Int,
    ) = composed(composer, changed) {
        DropdownMenuItem(
            text = asComposable(text),
            onClick = onClick,
            modifier = if (given(default, 2) && modifier != null) modifier else Modifier,
            leadingIcon = if (given(default, 3)) leadingIcon?.let { asComposable(it) } else null,
            enabled = if (given(default, 5)) enabled else true,
            colors = if (given(default, 6) && colors != null) colors else MenuDefaults.itemColors(),
            contentPadding = if (given(default, 7) && contentPadding != null) contentPadding else MenuDefaults.DropdownMenuItemContentPadding,
        )
    }
}
