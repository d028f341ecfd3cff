// Stand-in for the invented name material.Buttons: material3 TextButton (TextButton), handing on to the real one
// (through c2.e7_2.q, whose argument order and default mask it shares).
package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object Buttons {
    @JvmStatic fun TextButton(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, a: Any?, b: Any?, c: Any?, content: Function3<*, *, *, *>,
        composer: Composer, changed: Int, default: Int,
    ) = c2.e7_2.q(onClick, modifier, enabled, a, b, c, content, composer, changed, default)
}
