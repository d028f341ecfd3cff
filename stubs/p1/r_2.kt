// Stand-in for R8's name p1.r_2: androidx.compose.foundation.text.TextFieldFocusModifier_androidKt, whose private
// isKeyCode(event, keyCode) R8 left as m(keyCode, event); a plain stand-in written as the snippet it stands for
// (the key's native key code compared with keyCode).
package p1

import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.nativeKeyCode

object r_2 {
    @JvmStatic fun m(keyCode: Int, event: android.view.KeyEvent): Boolean = KeyEvent(event).key.nativeKeyCode == keyCode
}
