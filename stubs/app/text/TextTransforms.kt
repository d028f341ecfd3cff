// Stand-in for the invented name app.text.TextTransforms: compose-ui's VisualTransformation.None, handing on to the real one.
package app.text

import androidx.compose.ui.text.input.VisualTransformation

object TextTransforms {
    @JvmField val None: VisualTransformation = VisualTransformation.None
}
