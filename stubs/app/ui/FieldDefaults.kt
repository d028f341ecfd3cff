// Stand-in for the invented name app.ui.FieldDefaults: material3 OutlinedTextFieldDefaults.colors as the code calls it
// (app/ui3/ActionButton.kt) with the seven colours it sets, in the real declaration order (focused and unfocused
// container, cursor, focused and unfocused border, focused and unfocused label), the rest taking the real defaults.
package app.ui

import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object FieldDefaults {
    @Composable @JvmStatic fun colors(
        focusedContainerColor: Color, unfocusedContainerColor: Color, cursorColor: Color, focusedBorderColor: Color,
        unfocusedBorderColor: Color, focusedLabelColor: Color, unfocusedLabelColor: Color,
    ): TextFieldColors = OutlinedTextFieldDefaults.colors(
        focusedContainerColor = focusedContainerColor,
        unfocusedContainerColor = unfocusedContainerColor,
        cursorColor = cursorColor,
        focusedBorderColor = focusedBorderColor,
        unfocusedBorderColor = unfocusedBorderColor,
        focusedLabelColor = focusedLabelColor,
        unfocusedLabelColor = unfocusedLabelColor,
    )
}
