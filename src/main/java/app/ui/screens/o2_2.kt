package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors
import app.ui3.FileInfo

/**
 * Composable bodies that R8 merged into one class, [kind] picks which. Kind 25 is the heading of the file
 * sheet: the name of the file offered for download, selectable like the detail rows under it.
 */
class o2_2(private val kind: Int, private val info: FileInfo, private val colors: ThemeColors) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = compiled.composed(composer, changed) {
        check(kind == 25) { "no body $kind" }
        Text(info.name, color = colors.onSurfaceColor, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
    }
}
