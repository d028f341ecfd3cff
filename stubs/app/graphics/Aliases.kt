// Stand-in for invented names of package app.graphics used from Kotlin: LayerScope is
// androidx.compose.ui.graphics.GraphicsLayerScope; the extension hands on to the real member.
package app.graphics

import androidx.compose.ui.graphics.GraphicsLayerScope

typealias LayerScope = GraphicsLayerScope

/** GraphicsLayerScope.alpha = v (the one float a graphicsLayer lambda of app/ui/screens/Function1Dispatch.kt sets). */
fun GraphicsLayerScope.update(v: Float) {
    alpha = v
}

/** The bitmap app/actions/UpdateLambda.kt kind 11 draws (AvatarImage.image). */
typealias ImageModel = androidx.compose.ui.graphics.ImageBitmap
