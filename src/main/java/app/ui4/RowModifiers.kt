package app.ui4

import androidx.compose.ui.Modifier
import app.theme.ThemeColors

/** Row backgrounds of the commit browser (CommitItem): the card background of [roundedBackgroundModifier]. */
object RowModifiers {
    /** Background of row [index] of [count] rows, one card when [grouped]; as [roundedBackgroundModifier]. */
    @JvmStatic
    fun rowModifier(count: Int, colors: ThemeColors, grouped: Boolean, index: Int): Modifier =
        roundedBackgroundModifier(count, colors, grouped, index)
}
