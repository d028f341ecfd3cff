package app.ui4

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The last item of a list: keeps the last row clear of the screen edge when scrolled to the end. */
@Composable
fun ListBottomSpacer() {
    Spacer(Modifier.height(32.dp))
}
