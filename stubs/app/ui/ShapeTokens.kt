// Stand-in for the invented names app.ui.ShapeTokens / ShapeKey: material3's shape tokens (ShapeKeyTokens and
// Shapes.fromToken are internal) as the code calls them (app/ui3/ActionButton.kt: the text field's shape), handing
// on to the public value the token stands for (FIELD = OutlinedTextFieldDefaults.shape, ShapeKeyTokens.CornerExtraSmall).
package app.ui

import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape

enum class ShapeKey { FIELD }

object ShapeTokens {
    @Composable @JvmStatic fun shapeOf(key: ShapeKey): Shape = when (key) {
        ShapeKey.FIELD -> OutlinedTextFieldDefaults.shape
    }
}
