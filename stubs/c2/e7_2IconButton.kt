// Helper of the stand-in c2.e7_2 (stubs/c2/e7_2.java) for its member d: the content R8 folded into that icon
// button, written out again for material3's FilledTonalIconButton.
@file:JvmName("e7_2IconButton")

package c2

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.pelbevex.R

/** The folded content: the sliders icon, 20 dp, in the button's content colour (as the app's other filter icon,
 *  app.ui3.ComposeDialogs variant 0). */
val filterIcon: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.oc_sliders), null, Modifier.size(20.dp))
}
