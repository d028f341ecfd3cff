// Stand-in for the invented name app.ui.ActionButtons: material3 TextButton in compiled form (action), handing on to
// the real one through c2.e7_2.q, whose argument order and default mask it shares (the three arguments R8 kept among
// shape .. interactionSource are always null with their default bits set).
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ActionButtons {
    @JvmStatic fun action(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, a: Any?, b: Any?, c: Any?, content: Function3<*, *, *, *>,
        composer: Composer, changed: Int, default: Int,
    ) = c2.e7_2.q(onClick, modifier, enabled, a, b, c, content, composer, changed, default)

    /** material3 IconButtonImpl(modifier, onClick, enabled, shape, colors, interactionSource, content) (private), as its
     *  restart lambda calls it again with every value given, handing on to the public IconButton, which only hands the
     *  same values to it; R8 dropped interactionSource (null). Serves only a library case (app/ui/DialogContentLambda
     *  case 1) that no caller constructs. */
    @JvmStatic fun iconAction(
        modifier: Modifier, onClick: Function0<*>, enabled: Boolean, shape: androidx.compose.ui.graphics.Shape,
        colors: androidx.compose.material3.IconButtonColors, content: Function2<*, *, *>, composer: Composer, changed: Int,
    ) = compiled.composed(composer, changed) {
        @Suppress("UNCHECKED_CAST")
        androidx.compose.material3.IconButton(
            onClick = { onClick.invoke() }, modifier = modifier, enabled = enabled, colors = colors, shape = shape,
            content = content as @androidx.compose.runtime.Composable () -> Unit,
        )
    }
}
