package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/**
 * A menu entry as the download menu builds it: its label a composable class in compiled form (invoked with the
 * composer and changed flags) and its tap a plain callback class; both hand on to material3's DropdownMenuItem.
 */
@Composable
internal fun DropdownMenuItem(text: Function2<*, *, *>, onClick: Function0<*>) {
    @Suppress("UNCHECKED_CAST")
    val label = text as Function2<Composer, Int, Any?>
    androidx.compose.material3.DropdownMenuItem(
        text = { label(currentComposer, 0) },
        onClick = { onClick.invoke() },
    )
}
