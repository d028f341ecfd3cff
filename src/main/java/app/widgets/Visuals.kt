/*
 * Draws labelled quota bars and hands avatar calls on to AvatarImage. quotaBar and avatar take the
 * compiled calling form, with composer, changed and defaults; quotaBar composes QuotaBar inside
 * composed.
 */
package app.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors
import app.ui3.AvatarImage
import compiled.composed

/** Small pictures of values: avatars and quota bars. */
object Visuals {

    /** [label] over a bar filled to [remaining] of [limit] in [color] (empty when [limit] is 0). */
    @Composable
    fun QuotaBar(label: String, remaining: Int, limit: Int, color: Color, modifier: Modifier = Modifier) {
        val colors = LocalAppColors.current
        Column(modifier.fillMaxWidth().padding(vertical = 4.dp)) {
            Text(label, color = colors.text, fontSize = 13.sp)
            // The track is a 6 dp bar with 3 dp rounded corners in the border colour, and the fill
            // is drawn inside it, so the clip rounds the fill too.
            Box(
                Modifier.padding(top = 4.dp).fillMaxWidth().height(6.dp).clip(RoundedCornerShape(3.dp))
                    .background(colors.border),
            ) {
                // The fill is remaining over limit, clamped to 0..1: remaining 30 of limit 120
                // fills 0.25 of the width, remaining 150 of 120 fills all of it, and a negative
                // remaining or a limit of 0 or less fills none.
                val fraction = if (limit > 0) (remaining.toFloat() / limit).coerceIn(0f, 1f) else 0f
                Box(Modifier.fillMaxHeight().fillMaxWidth(fraction).background(color))
            }
        }
    }

    @JvmStatic
    fun quotaBar(
        label: String, remaining: Int, limit: Int, color: Color, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int,
    ) = composed(composer, changed) {
        // Bit 16 of defaults, or a null modifier, falls back to the empty Modifier.
        QuotaBar(label, remaining, limit, color, if (defaults and 16 == 0 && modifier != null) modifier else Modifier)
    }

    /** The avatar of [url] at [size] dp, squared off for an organization; hands on to [AvatarImage]. */
    @JvmStatic
    fun avatar(url: String?, size: Int, modifier: Modifier?, isOrganization: Boolean, composer: Composer, changed: Int, defaults: Int) =
        AvatarImage.avatar(url, size, modifier, isOrganization, composer, changed, defaults)
}
