// Stand-in for R8's name l1.o0_2: foundation's LazyLayoutSemanticsModifierNode, whose semantic state (g0) the
// library keeps private; that state's b is the LazyListState it scrolls. A plain stand-in of those two, serving only
// the library case applyIndex of app/ui/SessionLoader.kt (the lazy list's scrollToIndex semantics action), which the
// app never runs: nothing builds one.
package l1

import androidx.compose.foundation.lazy.LazyListState

class o0_2(@JvmField val g0: SemanticState) {
    /** The lazy list's semantic state: only the LazyListState it was made for. */
    class SemanticState(@JvmField val b: LazyListState)
}
