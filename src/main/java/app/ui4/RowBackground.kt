package app.ui4

import androidx.compose.ui.Modifier
import app.theme.ThemeColors
import app.ui3.IssueUiUtils

/**
 * Background of row [index] of a file listing of [count] rows (the ".." row and the entries, FileListItem and
 * ParentDirectoryItem): drawn as one card ([IssueUiUtils.roundedBackgroundModifier], the first and last rows round
 * its outer corners) when [grouped] is set, plain otherwise.
 */
fun roundedBackgroundModifier(count: Int, colors: ThemeColors, grouped: Boolean, index: Int): Modifier =
    if (grouped) {
        IssueUiUtils.roundedBackgroundModifier(index == 0, index == count - 1, colors.cardBackground, colors.cardBorder)
    } else {
        Modifier
    }
