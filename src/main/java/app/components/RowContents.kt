package app.components

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The content of a row in compiled form (changed, default mask, composer, modifier). */
object RowContents {
    /** A row with nothing in it, in the space [modifier] gives it. */
    @JvmStatic
    fun RowContent(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?) {
        compiled.composed(composer, changed) { Row(modifier ?: Modifier) {} }
    }
}
