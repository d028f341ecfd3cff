/*
 * Draws a row holding a search-type label and an option dropdown, then a separator. The text of
 * the selected option and of every entry goes through LabelFormatter.format, and onSelect is
 * handed straight to the dropdown.
 */
package app.ui4

import app.ui3.IssueUiUtils as CommonViews
import app.ui3.FormControls as Dropdowns
import app.theme.ThemeColors
import com.pelbevex.data.SearchType.INSTANCE as SearchType
import g2.*
import u4.U
import u4.R
import u4.a
import x2.d

class SearchTypeLabelItem(
    val showAlternateLabel: Boolean,
    val colors: ThemeColors,
    val options: List<String>,
    val selectedIndex: Int,
    val onSelect: (Int) -> Unit
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val composer = o1 as g2.i0_2
        val flags = o2 as Int
        // The first argument is unused, so no bit is added to flags. R gets false only when flags
        // masked with 0x11 equals 16. For example, 16 gives false and 0 gives true.
        if (composer.R(flags and 1, (flags and 0x11) != 16)) {
            val modifier = i1.d_2.z(i1.c2_2.c(x2.n_2.a, 1.0f), 16, 8)
            val verticalAlignment = x2.b_2.b0
            val measurePolicy = i1.x1_2.a(i1.j_2.a, verticalAlignment, composer, 48)
            val keyHash = composer.T.hashCode()
            val locals = composer.l()
            val materialized = x2.a_2.c(composer, modifier)
            val factory = x3.g_2.b
            composer.f0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.p0()
            }
            g2.s_2.K(composer, measurePolicy, x3.g_2.f)
            g2.s_2.K(composer, locals, x3.g_2.e)
            g2.s_2.K(composer, keyHash, x3.g_2.g)
            g2.s_2.G(composer, x3.g_2.h)
            g2.s_2.K(composer, materialized, x3.g_2.d)
            // showAlternateLabel picks labels entry 3, and otherwise entry 2. The labels list must
            // hold at least four entries.
            val label = SearchType.labels[if (showAlternateLabel) 3 else 2]
            if (!(1.0f > 0.0)) {
                j1.a_2.a("invalid weight; must be greater than zero")
            }
            val weight = i1.f1_2(1.0f, true)
            val fontSize = u4.a_2.e(13)
            c2.ua_2.b(
                label, weight, colors.secondaryText, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                composer, 24576, 0, 262120
            )
            // selectedIndex must be a valid index into options, or this throws
            // IndexOutOfBoundsException. An empty options list always throws.
            val selected = LabelFormatter.format(options[selectedIndex])
            val labels = options.map { LabelFormatter.format(it) }
            // The fifth argument is false only for index 0. For example, selecting the first
            // option passes false and any later one passes true.
            Dropdowns.OptionDropdown(selected, labels, onSelect, null, selectedIndex != 0, false, composer, 0, 40)
            composer.p(true)
            // Called after p(true), following the row's children.
            CommonViews.Separator(0, 1, composer, null)
        } else {
            composer.U()
        }
        return Unit
    }
}
