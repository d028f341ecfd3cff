/*
 * Draws small outlined tags and a one-line title that can carry a lock-marked private tag. The
 * public BadgeIcon and TitleRow pass their Composer and changed flags to composed, which runs the
 * private composables. BadgeIcon also reads a defaults bitmask: defaults 2 gives 2 and 2 = 2,
 * which is non-zero, so the icon is dropped even when iconRes is set, while defaults 0 keeps it.
 */
package app.ui4

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Strings
import app.theme.LocalAppColors
import com.pelbevex.R
import compiled.composed

/** A small outlined tag: [label], after an icon when [iconRes] is given (the lock of a private item). */
@Composable
private fun IconBadge(label: String, iconRes: Int?) {
    val colors = LocalAppColors.current
    // Border comes before padding, so the 8 dp sides and 2 dp top and bottom fall inside the
    // outline; swapping the two would put the space outside it.
    Row(
        modifier = Modifier
            .border(1.dp, colors.border, RoundedCornerShape(10.dp))
            .padding(horizontal = 8.dp, vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Without an icon the spacer is skipped too, so the label starts right at the padding.
        if (iconRes != null) {
            // The icon has no description; the label beside it carries the meaning.
            Icon(painterResource(iconRes), contentDescription = null, tint = colors.textSecondary, modifier = Modifier.size(12.dp))
            Spacer(Modifier.width(4.dp))
        }
        Text(label, color = colors.textSecondary, fontSize = 12.sp, maxLines = 1)
    }
}

/** [IconBadge] in compiled form (VisibilityBadge kind 1); default bit 2 leaves the icon out. */
fun BadgeIcon(label: String, iconRes: Int?, composer: Composer, changed: Int, defaults: Int) =
    composed(composer, changed) { IconBadge(label, if (defaults and 2 != 0) null else iconRes) }

/** A one-line title, followed by the private badge when [isPrivate]. */
@Composable
private fun PrivateTitleRow(label: String, isPrivate: Boolean) {
    val colors = LocalAppColors.current
    Row(verticalAlignment = Alignment.CenterVertically) {
        // weight(1f, fill = false) lets a long title shrink and end in an ellipsis instead of
        // pushing the badge off the row.
        Text(
            label,
            modifier = Modifier.weight(1f, fill = false),
            color = colors.textPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        if (isPrivate) {
            Spacer(Modifier.width(6.dp))
            IconBadge(Strings.get("\u79c1\u6709"), R.drawable.oc_lock)
        }
    }
}

/** [PrivateTitleRow] in compiled form (VisibilityBadge kind 0). */
fun TitleRow(label: String, isPrivate: Boolean, composer: Composer, changed: Int) =
    composed(composer, changed) { PrivateTitleRow(label, isPrivate) }
