// Stand-in for the invented name layout.ComposeNodeInit: foundation-layout's RowScopeInstance (INSTANCE) with its member
// RowScope.weight as R8 left it, weight(m, fill) (the weight 1f constant-folded), handing on to the real one.
package layout

import androidx.compose.ui.Modifier

object ComposeNodeInit {
    /** The instance, read as ComposeNodeInit.INSTANCE from Kotlin. */
    val INSTANCE: ComposeNodeInit get() = this

    /** with(RowScopeInstance) { m.weight(1f, fill) } */
    @JvmStatic fun weight(m: Modifier, fill: Boolean): Modifier = with(i1.a2_2.a) { m.weight(1f, fill) }
}
