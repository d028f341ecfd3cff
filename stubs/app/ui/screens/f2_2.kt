// Stand-in for R8's name app.ui.screens.f2_2 (the same class as a2.f2_2): statics of
// androidx.compose.foundation.text.selection (SelectionContainer), each handing on to the real one.
package app.ui.screens

import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import compiled.composed

object f2_2 {
    /** SelectionContainer(modifier, content); default bit 1 set: the real default modifier. */
    @JvmStatic
    fun c(modifier: Modifier?, content: Function2<*, *, *>, composer: Composer, changed: Int, defaults: Int) =
        composed(composer, changed) {
            SelectionContainer(if (defaults and 1 != 0 || modifier == null) Modifier else modifier) {
                @Suppress("UNCHECKED_CAST")
                (content as Function2<Any?, Any?, Any?>)(currentComposer, 0)
            }
        }
}
