/*
 * Draws one branch as a row and builds the background of a row within a group. EntryRow lays out
 * an icon, the branch name and an optional protected tag in a full-width row. groupedItem only
 * converts the two colours and passes them on to IssueUiUtils.roundedBackgroundModifier.
 */
package app.ui3

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Strings
import app.theme.ThemeColors
import com.pelbevex.R
import com.pelbevex.data.Branch
import compiled.composed

/** A branch as ListItemContent kind 0 lists them. */
typealias ListEntry = Branch

/** The rows of ListItemContent's lists. */
object EntryComposables {
    /** [branch]'s row: its name, marked when it is [current]. */
    @JvmStatic
    fun EntryRow(branch: Branch, theme: ThemeColors, current: String, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
        composed(composer, changed) {
            // A null modifier falls back to a plain Modifier; fillMaxWidth and padding come after
            // whatever the caller passed.
            Row((modifier ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
                // Exact string equality: with current "main", only the branch named "main" gets
                // the check.
                IssueUiUtils.IconImage(if (branch.name == current) R.drawable.oc_check else R.drawable.oc_git_branch, theme.textSecondary)
                Spacer(Modifier.width(10.dp))
                // Weight 1f gives the name all leftover width, pushing the protected tag to the
                // row's end.
                Text(branch.name, Modifier.weight(1f), color = theme.textPrimary, fontSize = 14.sp)
                if (branch.protected) Text(Strings.localize("受保护"), color = theme.textSecondary, fontSize = 12.sp)
            }
        }
}

/** The background of a row in a group of rows ([IssueUiUtils.roundedBackgroundModifier]) in the theme's colours. */
object ListItemModifiers {
    /**
     * Each Color's packed ULong value is handed over bit for bit as a Long.
     */
    @JvmStatic
    fun groupedItem(isFirst: Boolean, isLast: Boolean, background: Color, border: Color): Modifier =
        IssueUiUtils.roundedBackgroundModifier(isFirst, isLast, background.value.toLong(), border.value.toLong())
}

