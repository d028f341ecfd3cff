// Helper of the stand-in c2.e7_2 (stubs/c2/e7_2.java) for its member r: SwitchDefaults.colors, whose compiled
// name Java can't call, run with the caller's composer.
@file:JvmName("e7_2Colors")

package c2

import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/** SwitchDefaults.colors with the four colours R8 kept; the others are the real defaults. */
fun switchColors(checkedThumb: Long, checkedTrack: Long, unchecked: Long, uncheckedTrack: Long, composer: Composer): SwitchColors {
    val colors: @Composable () -> SwitchColors = {
        SwitchDefaults.colors(
            checkedThumbColor = Color(checkedThumb.toULong()),
            checkedTrackColor = Color(checkedTrack.toULong()),
            uncheckedThumbColor = Color(unchecked.toULong()),
            uncheckedBorderColor = Color(unchecked.toULong()),
            uncheckedTrackColor = Color(uncheckedTrack.toULong()),
        )
    }
    @Suppress("UNCHECKED_CAST")
    return (colors as (Composer, Int) -> SwitchColors)(composer, 0)
}
