/*
 * Acts as a parameterless supplier whose kind chooses the result. Kind 0 builds MenuData and kind
 * 1 computes bounds, each inside the owner's observer, so later changes to what they read call
 * onDataChanged or onPositionChanged. Kind 1 delegates to a new kind 2 task. That task shifts the
 * source's local bounds by the coordinates' window offset, or returns Bounds.Zero when the
 * coordinates are not attached.
 */
package app.menu

import app.common.SourceTask
import app.contextmenu.MenuData
import app.geometry.Bounds
import app.text.TextMenuSource

class SupplierTask(val owner: TextMenuController, val source: TextMenuSource, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val onChanged = owner.onDataChanged
                val build = SourceTask(27, source)
                // Built while reads are observed, so later changes notify the callback.
                lateinit var result: MenuData
                owner.observer.observeReads("dataBuilder", onChanged) { result = build.invoke() as MenuData }
                result
            }
            1 -> {
                val onChanged = owner.onPositionChanged
                val locate = SupplierTask(owner, source, 2)
                lateinit var result: Bounds
                owner.observer.observeReads("positioner", onChanged) { result = locate.invoke() as Bounds }
                result
            }
            else -> owner.coordinatesProvider.invoke().takeIf { it.isAttached() }
                ?.let { source.localBounds(it).translate(it.localToWindow(0L)) } ?: Bounds.Zero
        }
    }
}
