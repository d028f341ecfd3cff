package widgets

import android.content.SharedPreferences
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.i18n.Strings
import app.theme.ThemeColors
import app.ui3.IssueUiUtils
import com.pelbevex.R
import compiled.composed

/*
 * The pieces of the menus and headings that ScreenSections builds (its indexes 3, 12 and 18): labels and trailing
 * checks of menu entries as composable lambdas (composer, changed), the entries' taps, and a title text.
 */

/** The preference that [SortOptionAction] sets. */
internal const val SORT_KEY = "sort"

/** A dropdown entry's label: TextComposable2's (text, colors, kind), kind 8 the text in the primary text colour. */
typealias DropdownLabel = app.ui3.TextComposable2

/** Picks entry [index] of a dropdown: hands it to [onSelect] and closes the menu ([expanded] false); kind 1. */
class IndexedSelect(private val onSelect: (Any?) -> Unit, private val index: Int, private val expanded: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        onSelect(index)
        expanded.value = false
    }
}

/** The label of the menu's switch entry: EditorDialogLambda's (colors, id), id 6 (自动换行). */
typealias MenuLabel = app.ui3.EditorDialogLambda

/** A check shown after the switch entry while [toggled] holds true (kind 1). */
class CheckTrailing(private val colors: ThemeColors, private val toggled: MutableState<Any?>, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composed(composer, changed) {
        if (toggled.value == true) IssueUiUtils.IconImage(R.drawable.oc_check, colors.accent)
    }
}

/** Flips the switch entry: CallbackAction2's (kind, preferences, state), kind 4 (the "wrap" preference). */
typealias PreferenceToggle = app.ui3.CallbackAction2

/** The label of sort option [option] (0 by name, 1 by update), checked when it is [sortIndex]'s. */
class SortOptionLabel(private val colors: ThemeColors, private val sortIndex: MutableIntState, private val option: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composed(composer, changed) {
        val label = Strings.localize(if (option == 0) "按名称排序" else "按更新时间排序")
        Text(if (sortIndex.intValue == option) "✓ $label" else label, color = colors.textPrimary)
    }
}

/** Chooses sort option [option]: [sortIndex] and its preference. */
class SortOptionAction(private val sortIndex: MutableIntState, private val preferences: SharedPreferences, private val option: Int) : () -> Unit {
    override fun invoke() {
        sortIndex.intValue = option
        preferences.edit().putInt(SORT_KEY, option).apply()
    }
}

/** Title texts (ScreenSections index 18: the pull request's title). */
object Headings {
    @JvmStatic
    fun title(
        text: String, modifier: androidx.compose.ui.Modifier?, color: Long, fontSize: Long, weight: FontWeight?, maxLines: Int,
        lineHeight: Long, composer: Composer, changed: Int, defaults: Int,
    ) = composed(composer, changed) {
        Text(
            text, modifier ?: androidx.compose.ui.Modifier, color = app.theme.LocalAppColors.current.textPrimary,
            // The size comes packed as sp (its value in the low 32 bits).
            fontSize = if (fontSize == 0L) TextUnit.Unspecified else Float.fromBits((fontSize and 0xffffffffL).toInt()).sp,
            fontWeight = weight, maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
        )
    }
}
