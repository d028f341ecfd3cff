// Stand-in for R8's name p3.d_2: statics of androidx.compose.ui.input.key (KeyEvent_androidKt.getType as c,
// Key_androidKt.Key as a), each handing on to the real one; Key and KeyEventType are the packed values.
package p3

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type

object d_2 {
    /** Key(nativeKeyCode) */
    @JvmStatic @JvmName("a") fun a(nativeKeyCode: Int): Key = Key(nativeKeyCode)

    /** KeyEvent.type: 1 KeyUp, 2 KeyDown, 0 Unknown */
    @JvmStatic fun c(event: android.view.KeyEvent): Int = when (KeyEvent(event).type) {
        KeyEventType.KeyUp -> 1
        KeyEventType.KeyDown -> 2
        else -> 0
    }
}
