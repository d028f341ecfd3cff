// Stand-in for the invented name app.ui.SettingsScreen: material3 DropdownMenuItemContent (internal; its restart
// lambda calls it with every value given), handing on to the public DropdownMenuItem, which only hands the same
// values to it. R8 dropped trailingIcon and interactionSource (always defaulted).
package app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MenuItemColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import compiled.composed

object SettingsScreen {
    @JvmStatic
    fun settingsItem(
        text: Function2<*, *, *>, onClick: () -> Unit, modifier: Modifier, leadingIcon: Function2<*, *, *>?,
        enabled: Boolean, colors: MenuItemColors, contentPadding: PaddingValues, composer: Composer, changed: Int,
    ) = composed(composer, changed) {
        DropdownMenuItem(
            asComposable(text), onClick, modifier, leadingIcon?.let { asComposable(it) }, enabled = enabled, colors = colors,
            contentPadding = contentPadding,
        )
    }

    /** A compiled composable lambda (Function2 of composer and changed flags) as the composable it is. */
    @Suppress("UNCHECKED_CAST")
    private fun asComposable(f: Function2<*, *, *>): @Composable () -> Unit = f as @Composable () -> Unit
}
