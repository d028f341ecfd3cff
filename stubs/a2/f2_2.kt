// Stand-in for R8's name a2.f2_2: SelectionContainer of androidx.compose.foundation.text.selection in compiled form
// as c (a set default bit 1 means the default modifier), handing on to the real one.
package a2

import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object f2_2 {
    /** SelectionContainer(modifier, content) */
    @JvmStatic
    fun c(modifier: Modifier?, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int, defaults: Int) =
        compiled.composed(composer, changed) {
            SelectionContainer(if (defaults and 1 != 0 || modifier == null) Modifier else modifier) {
                content(androidx.compose.runtime.currentComposer, 0)
            }
        }
}
