package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp

/** Text styles the screens share by name: [editor] is the file editor's monospaced text (WriteScreen). */
object AppTextStyles {
    val editor = TextStyle(fontFamily = FontFamily.Monospace, fontSize = 13.sp, lineHeight = 19.sp)
}
