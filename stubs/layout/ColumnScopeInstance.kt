// Stand-in for the invented name layout.ColumnScopeInstance: fillWeight() = Modifier.weight(1f) inside a Column,
// handing on to the real ColumnScopeInstance (through i1.w_2).
package layout

import androidx.compose.ui.Modifier

object ColumnScopeInstance {
    @JvmStatic fun fillWeight(): Modifier = i1.w_2.a()
}
