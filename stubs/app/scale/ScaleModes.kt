// Stand-in for the invented name app.scale.ScaleModes as app/actions/UpdateLambda.kt kind 11 uses it: the default
// androidx.compose.ui.layout.ContentScale of an image (Fit, foundation Image's default).
package app.scale

import androidx.compose.ui.layout.ContentScale

object ScaleModes {
    val DEFAULT: ContentScale = ContentScale.Fit
}
