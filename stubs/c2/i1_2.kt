// Stand-in for R8's name c2.i1_2: statics of material3 ChipKt (b = FilterChip in compiled form), each handing on to
// the real one. The $default mask says which arguments take the real default (bit 5 leadingIcon, 6 trailingIcon,
// 7 shape, 8 colors, 9 elevation, 10 border; bit 11, the interaction source R8 dropped, is always the default).
package c2

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.SelectableChipColors
import androidx.compose.material3.SelectableChipElevation
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import compiled.composed

object i1_2 {
    @JvmStatic fun b(
        selected: Boolean, onClick: () -> Unit, label: Function2<*, *, *>, modifier: Modifier?, enabled: Boolean,
        leadingIcon: Function2<*, *, *>?, trailingIcon: Function2<*, *, *>?, shape: Shape?, colors: SelectableChipColors?,
        elevation: SelectableChipElevation?, border: BorderStroke?, composer: Composer, changed: Int, default: Int,
    ) = composed(composer, changed) {
        val d = default
        FilterChip(
            selected = selected,
            onClick = onClick,
            label = slot(label)!!,
            modifier = if (d and 8 == 0 && modifier != null) modifier else Modifier,
            enabled = if (d and 16 == 0) enabled else true,
            leadingIcon = if (d and 32 == 0) slot(leadingIcon) else null,
            trailingIcon = if (d and 64 == 0) slot(trailingIcon) else null,
            shape = if (d and 128 == 0 && shape != null) shape else FilterChipDefaults.shape,
            colors = if (d and 256 == 0 && colors != null) colors else FilterChipDefaults.filterChipColors(),
            elevation = if (d and 512 == 0) elevation else FilterChipDefaults.filterChipElevation(),
            border = if (d and 1024 == 0) border else FilterChipDefaults.filterChipBorder(enabled, selected),
        )
    }

    /** A compiled slot (Composer, changed) as the @Composable lambda the real chip takes. */
    private fun slot(content: Function2<*, *, *>?): (@androidx.compose.runtime.Composable () -> Unit)? =
        content?.let { c ->
            {
                @Suppress("UNCHECKED_CAST")
                (c as Function2<Any?, Any?, Any?>)(currentComposer, 0)
            }
        }
}
