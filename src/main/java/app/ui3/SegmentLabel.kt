package app.ui3

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import compiled.composed

/** The label of one segmented button of a filter row (FilterOptions variant 0): [text] on one line. */
class SegmentLabel(private val text: String, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composed(composer, changed) {
        Text(text, maxLines = 1)
    }
}
