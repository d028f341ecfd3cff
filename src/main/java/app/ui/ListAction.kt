package app.ui

import androidx.compose.ui.geometry.Offset
import app.ui3.ImageSource

/** A tap on a picture drawn in place (kind 15, app.ui3.PointerEventLambda kind 0): opens [src] full screen (ImageSource). */
class ListAction(private val src: String?, private val kind: Int) : (Offset) -> Unit {
    override fun invoke(position: Offset) {
        ImageSource.show(src.orEmpty(), null)
    }
}
