// Stand-in for the size field of R8's r3.l0 (androidx.compose.ui.input.pointer's SuspendingPointerInputModifierNodeImpl,
// field o0 = its bounds size), which Java callers read on the PointerInputScope: PointerInputScope.size has a
// value-class-mangled getter Java can't call, so this hands on to it and gives the packed IntSize.
package r3

import androidx.compose.ui.input.pointer.PointerInputScope

object PointerInputScopes {
    /** scope.size, packed (width in the high 32 bits, height in the low 32 bits) */
    @JvmStatic
    fun size(scope: PointerInputScope): Long = scope.size.let { (it.width.toLong() shl 32) or (it.height.toLong() and 0xffffffffL) }
}
