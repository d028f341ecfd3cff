// Stand-in for the invented name app.ui.ActionSheet: material3 TextButton in compiled form (show), handing on to the
// real one through c2.e7_2.q, whose argument order and default mask it shares (the three arguments R8 kept among
// shape .. interactionSource are always null with their default bits set).
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ActionSheet {
    @JvmStatic fun show(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, a: Any?, b: Any?, c: Any?, content: Function3<*, *, *, *>,
        composer: Composer, changed: Int, default: Int,
    ) = c2.e7_2.q(onClick, modifier, enabled, a, b, c, content, composer, changed, default)
}
