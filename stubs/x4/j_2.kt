// Stand-in for R8's name x4.j_2: the composable androidx.compose.ui.viewinterop.AndroidView in compiled form
// (b; R8 dropped onReset), handing on to the real one through compiled.composed.
package x4

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.viewinterop.NoOpUpdate

object j_2 {
    /** AndroidView(factory, modifier, onReset = null, onRelease, update): mask bit 2 modifier, 4 onReset, 8 onRelease, 16 update. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun b(factory: Function1<*, *>, modifier: Modifier?, onRelease: Function1<*, *>?, update: Function1<*, *>?, composer: Composer, changed: Int, mask: Int) {
        compiled.composed(composer, changed) {
            AndroidView(
                factory = factory as (Context) -> View,
                modifier = if (mask and 2 != 0 || modifier == null) Modifier else modifier,
                onReset = null,
                onRelease = if (mask and 8 != 0 || onRelease == null) NoOpUpdate else onRelease as (View) -> Unit,
                update = if (mask and 16 != 0 || update == null) NoOpUpdate else update as (View) -> Unit,
            )
        }
    }
}
