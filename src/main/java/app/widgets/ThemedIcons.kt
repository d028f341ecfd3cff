package app.widgets

import app.theme.ThemeColors
import app.ui3.IssueUiUtils
import com.pelbevex.R
import g2.*

/** Icon slots drawn in the palette's colours, selected by [kind]: 20 the arrow of a list's back-to-top button. */
class ThemedIcons(
    private val colors: ThemeColors,
    private val kind: Int,
) : (Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as g2.i0_2
        val changed = p2 as Int
        if (composer.R(changed and 1, (changed and 3) != 2)) {
            when (kind) {
                20 -> IssueUiUtils.IconImage(R.drawable.oc_arrow_up, colors.text, 20, null, null, composer, 0, 24)
            }
        } else {
            composer.U()
        }
        return Unit
    }
}
