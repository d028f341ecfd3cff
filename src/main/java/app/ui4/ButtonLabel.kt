package app.ui4

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import compiled.composed

/** The label of a section's text button (SectionButtonItem): kind 0 is [text], the value the button hands on. */
class ButtonLabel(private val text: String, private val kind: Int) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(row: RowScope, composer: Composer, changed: Int) = composed(composer, changed) {
        Text(text)
    }
}
