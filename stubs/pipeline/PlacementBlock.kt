// Stand-in for the invented name pipeline.PlacementBlock: the placement block of a library layout lambda
// (ComposeLambdaFactory bodies 2 and 3) that measures its child [amount] pixels wider (axis 1) or taller (axis 0)
// on each side and reports the size without them. The library keeps it private; this plain stand-in places the
// child [amount] pixels back on that axis, so it overhangs both sides equally. It serves only those library
// cases, which the app never runs.
package pipeline

import androidx.compose.ui.layout.Placeable

class PlacementBlock(val amount: Int, val axis: Int, val placeable: Placeable) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            if (axis == 1) placeable.place(-amount, 0) else placeable.place(0, -amount)
        }
    }
}
