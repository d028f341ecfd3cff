/*
 * Draws a tappable top bar title in compiled form. invoke builds a Column whose whole area runs
 * onClick, with the title in 17 sp semibold over the subtitle in the secondary text colour at 12
 * sp.
 */
package app.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors
import compiled.composed

/** A top bar's title (ProjectDetailContent kind 0): [title] over [subtitle]; a tap runs [onClick]. */
class TitleContent(private val title: String, private val subtitle: String, private val onClick: Function0<*>) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composed(composer, changed) {
        Column(Modifier.clickable { onClick() }) {
            // Both lines are held to one line with an ellipsis, so a long title cannot make the
            // bar taller.
            Text(title, fontSize = 17.sp, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(subtitle, color = LocalAppColors.current.textSecondary, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
}
