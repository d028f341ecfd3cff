// Stand-in for the invented name material.MenuItems: material3 DropdownMenuItem(text, onClick, modifier, leadingIcon,
// enabled, colors, contentPadding) as item (R8 dropped trailingIcon and interactionSource, always defaulted), handing
// on to the real one; a set default bit takes the real default.
package material

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.MenuItemColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import compiled.composed

object MenuItems {
    @JvmStatic fun item(
        text: Any?, onClick: Function0<*>, modifier: Modifier?, leadingIcon: Function2<*, *, *>?, enabled: Boolean,
        colors: MenuItemColors?, contentPadding: PaddingValues?, composer: Composer, changed: Int, default: Int,
    ) = composed(composer, changed) {
        val d = default
        @Suppress("UNCHECKED_CAST")
        val icon = if (d and 8 == 0 && leadingIcon != null) leadingIcon as Function2<Any?, Any?, Any?> else null
        DropdownMenuItem(
            text = {
                @Suppress("UNCHECKED_CAST")
                if (text is Function2<*, *, *>) (text as Function2<Any?, Any?, Any?>)(currentComposer, 0) else Text(text.toString())
            },
            onClick = { onClick.invoke() },
            modifier = if (d and 4 == 0 && modifier != null) modifier else Modifier,
            leadingIcon = if (icon != null) ({ icon(currentComposer, 0) }) else null,
            enabled = if (d and 32 == 0) enabled else true,
            colors = if (d and 64 == 0 && colors != null) colors else MenuDefaults.itemColors(),
            contentPadding = if (d and 128 == 0 && contentPadding != null) contentPadding else MenuDefaults.DropdownMenuItemContentPadding,
        )
    }
}
