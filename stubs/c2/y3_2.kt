// Stand-in for R8's name c2.y3_2: material3 IconKt.Icon (Painter overload), handing on to the real one (R8 dropped
// the default mask: every argument given).
package c2

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import compiled.composed

object y3_2 {
    @JvmStatic fun a(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int) =
        composed(composer, changed) { Icon(painter, contentDescription, modifier ?: Modifier, Color(tint.toULong())) }
}
