package app.ui4

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

/**
 * Initial values of the notification screen's saved state, by [kind]: 4 segment, 5 reason filter
 * and 8 page (an int, 0), 6 menu open and 7 selection mode (false).
 */
class SaveableInit(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        6, 7 -> mutableStateOf(false)
        else -> mutableIntStateOf(0)
    }
}
