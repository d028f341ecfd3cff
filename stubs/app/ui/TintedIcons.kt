// Stand-in for the invented name app.ui.TintedIcons: material3's Icon(painter, contentDescription, modifier, tint) in
// compiled form (ImageIcon), handing on to the real one.
package app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

object TintedIcons {
    @JvmStatic fun ImageIcon(
        painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int,
    ) = compiled.composed(composer, changed) {
        Icon(painter, contentDescription, modifier ?: Modifier, Color(tint.toULong()))
    }
}
