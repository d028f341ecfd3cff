package app.ui4

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors
import app.ui3.IssueUiUtils
import com.pelbevex.R
import com.pelbevex.data.User
import compiled.composed

/**
 * Bodies of the profile's section cards, merged into one class; [kind] picks the body, [colors]
 * is the palette and [data] what the card shows. 20: a user's details (company, location, blog,
 * email), one icon row each that the user filled in; 27: the rows of a map, each key with its
 * value.
 */
class SectionBody(
    @JvmField val kind: Int,
    @JvmField val colors: ThemeColors,
    @JvmField val data: Any?,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = composed(composer, changed) {
        when (kind) {
            20 -> UserDetails(data as User)
            27 -> MapRows(data as Map<*, *>)
            else -> throw IllegalArgumentException("no section body of kind $kind")
        }
    }

    @Composable
    private fun UserDetails(user: User) {
        listOf(
            R.drawable.oc_organization to user.company,
            R.drawable.oc_globe to user.location,
            R.drawable.oc_link to user.blog,
            R.drawable.oc_mail to user.email,
        ).forEach { (icon, text) ->
            if (!text.isNullOrBlank()) {
                Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                    IssueUiUtils.IconImage(icon, colors.textSecondary, 14f)
                    Spacer(Modifier.width(8.dp))
                    Text(text, color = colors.textPrimary, fontSize = 13.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
            }
        }
    }

    @Composable
    private fun MapRows(rows: Map<*, *>) {
        rows.forEach { (key, value) ->
            Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(key.toString(), color = colors.textSecondary, fontSize = 13.sp, modifier = Modifier.weight(1f))
                Text(value.toString(), color = colors.textPrimary, fontSize = 13.sp)
            }
        }
    }
}
