// Stand-in for the invented name draw.DrawModifiers: androidx.compose.ui.draw's Modifier.drawWithContent, handing on
// to the real one (the block receives the ContentDrawScope).
package draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent

object DrawModifiers {
    /** Modifier.drawWithContent(onDraw). */
    @JvmStatic fun drawWith(modifier: Modifier, onDraw: (Any?) -> Unit): Modifier = modifier.drawWithContent { onDraw(this) }
}
