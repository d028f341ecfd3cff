package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

/** The app's own vector icons (the `oc_*` drawables) as [ImageVector]s, for material3's Icon. */
object OcVectors {
    /** The vector drawable [id] (e.g. R.drawable.oc_code). */
    @Composable
    fun icon(id: Int): ImageVector = ImageVector.vectorResource(id)
}
