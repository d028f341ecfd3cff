// Stand-in for the invented name material.FilledButton: material3 Button(onClick, modifier, enabled, content), as
// the code calls it in compiled form; handing on to the real one. The three arguments R8 kept among shape .. source
// are always null with their default bits set, so the real defaults apply.
package material

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import compiled.composed

fun FilledButton(
    onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, a: Any?, b: Any?, c: Any?, content: Function3<*, *, *, *>,
    composer: Composer, changed: Int, default: Int,
) = composed(composer, changed) {
    Button(
        onClick = { onClick.invoke() },
        modifier = if (default and 2 == 0 && modifier != null) modifier else Modifier,
        enabled = if (default and 4 == 0) enabled else true,
    ) {
        @Suppress("UNCHECKED_CAST")
        (content as Function3<RowScope, Any?, Any?, Any?>)(this, currentComposer, 0)
    }
}
