// Plain stand-ins for private members of androidx.compose.material3's Checkbox.kt that the first commit's copy of the
// checkbox draw lambda reads (app/ui/LazyColumnContent kind 0, which no caller constructs): CheckDrawingCache (the
// three cached paths) and the box corner radius (RadiusSize, 2.dp).
package app.ui

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.unit.dp

/** material3 CheckDrawingCache (private): the check mark's path, its measure and the drawn segment. */
class CheckDrawingCache(
    val checkPath: Path = Path(),
    val pathMeasure: PathMeasure = PathMeasure(),
    val pathToDraw: Path = Path(),
)

/** material3 Checkbox.kt's private box metrics: RadiusSize. */
object CheckboxMetrics {
    val cornerRadius = 2.dp
}
