// Stand-in for the statics of app.ui.u9_2, the first commit's copy of androidx.compose.material3.SwitchKt
// (src/main/java/app/ui/u9_2.kt, left out of the build): Switch, handing on to the real one.
package app.ui

import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import compiled.composed

object u9_2 {
    /** Switch(checked, onCheckedChange, modifier, thumbContent, enabled, colors, interactionSource) in
     *  compiled form; R8 dropped thumbContent and interactionSource, whose default bits (8, 64) every caller
     *  sets. A set default bit means the real default for that parameter. */
    @JvmStatic
    fun a(
        checked: Boolean,
        onCheckedChange: ((Boolean) -> Unit)?,
        modifier: Modifier?,
        enabled: Boolean,
        colors: SwitchColors?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = composed(composer, changed) {
        Switch(
            checked,
            onCheckedChange,
            if (defaults and 4 != 0 || modifier == null) Modifier else modifier,
            enabled = defaults and 16 != 0 || enabled,
            colors = colors ?: androidx.compose.material3.SwitchDefaults.colors(),
        )
    }
}
