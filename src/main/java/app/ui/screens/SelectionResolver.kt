/*
 * Turns a SelectionLayout into a SelectionState, with kind choosing the strategy. Kind 0 anchors
 * both ends at their raw offsets, and kinds 1 and 2 hand the layout to adjustToBoundary with two
 * different boundaries. Other kinds re-anchor only the dragged handle against the previous
 * selection. They snap it to a text break when the result collapses within at most one item, and
 * fall back to the default boundary when there is no previous selection.
 */
package app.ui.screens

import app.input.TextBreaks
import kotlin.jvm.internal.Ref

class SelectionResolver(val kind: Int) {
    fun resolve(selection: SelectionLayout): SelectionState {
        return when (kind) {
            // The handles count as crossed only when crossStatus is CROSSED; COLLAPSED does not
            // qualify here.
            0 -> SelectionState(selection.startInfo().anchorAt(selection.startInfo().rawStartOffset), selection.endInfo().anchorAt(selection.endInfo().rawEndOffset), selection.crossStatus() == CrossStatus.CROSSED)
            1 -> SelectionUtils.adjustToBoundary(selection, FlingState.defaultBoundary)
            2 -> SelectionUtils.adjustToBoundary(selection, FlingState.alternateBoundary)
            else -> selection.previousSelection()?.let { sel ->
                var selectionState = sel
                var previous = selectionState.end
                var start = selectionState.start
                val updated: SelectionAnchor
                val end: SelectionAnchor
                // When the start handle moves, updated holds the new start and previous is
                // switched to the old start, so the check below compares the start handle.
                // Otherwise only the end is re-anchored and the start is kept.
                if (selection.isStartHandle()) {
                    updated = SelectionUtils.updateAnchor(selection, selection.startInfo(), start)
                    end = previous
                    previous = start
                    start = updated
                } else {
                    end = SelectionUtils.updateAnchor(selection, selection.endInfo(), previous)
                    updated = end
                }
                // Only adjust further when the dragged handle actually moved.
                if (updated != previous) {
                    // A collapsed layout counts as crossed only when the start offset is past the
                    // end offset.
                    val crossed = selection.crossStatus() == CrossStatus.CROSSED || (selection.crossStatus() == CrossStatus.COLLAPSED && start.offset > end.offset)
                    selectionState = SelectionState(start, end, crossed)
                    var wasCrossed = false
                    val newStart = selectionState.start
                    val newEnd = selectionState.end
                    val hasSelection: Boolean
                    // hasSelection is true when the new selection is empty. Within one item, that
                    // means equal offsets.
                    if (newStart.ownerId == newEnd.ownerId) {
                        hasSelection = newStart.offset == newEnd.offset
                    } else {
                        val reversed = selectionState.handlesCrossed
                        // Across items, the selection is empty only when the later anchor is at
                        // offset 0 and the earlier one sits at the end of its own text.
                        if ((if (reversed) newStart else newEnd).offset == 0) {
                            val tip = if (reversed) newEnd else newStart
                            if ((if (reversed) selection.endInfo() else selection.startInfo()).layoutResult.layoutInput.text.text.length == tip.offset) {
                                val handled = Ref.BooleanRef()
                                handled.element = true
                                // handled starts true, and the result is whatever it holds after
                                // FlagUpdater runs over the middle items.
                                selection.forEachMiddle(FlagUpdater(1, handled))
                                hasSelection = handled.element
                            } else {
                                hasSelection = false
                            }
                        } else {
                            hasSelection = false
                        }
                    }
                    if (hasSelection) {
                        val text = selection.currentInfo().layoutResult.layoutInput.text.text
                        // Snapping happens only for a layout of at most one item, with a previous
                        // selection and non-empty text.
                        if (selection.size() <= 1 && selection.previousSelection() != null && text.isNotEmpty()) {
                            val info = selection.currentInfo()
                            val infoText = info.layoutResult.layoutInput.text.text
                            val offset = info.rawStartOffset
                            val length = infoText.length
                            // At offset 0 the only direction is forward, so the handle moves to
                            // the next break.
                            if (offset == 0) {
                                val boundary = TextBreaks.nextBreak(0, infoText)
                                selectionState = if (selection.isStartHandle()) selectionState.copy(start = SelectionUtils.moveAnchor(selectionState.start, info, boundary), handlesCrossed = true)
                                else selectionState.copy(end = SelectionUtils.moveAnchor(selectionState.end, info, boundary), handlesCrossed = false)
                            } else if (offset == length) {
                                // At the end of the text the handle moves back to the previous
                                // break.
                                val boundary = TextBreaks.previousBreak(length, infoText)
                                selectionState = if (selection.isStartHandle()) selectionState.copy(start = SelectionUtils.moveAnchor(selectionState.start, info, boundary), handlesCrossed = false)
                                else selectionState.copy(end = SelectionUtils.moveAnchor(selectionState.end, info, boundary), handlesCrossed = true)
                            } else {
                                val lastSelection = selection.previousSelection()
                                if (lastSelection != null && lastSelection.handlesCrossed) {
                                    wasCrossed = true
                                }
                                // A start handle snaps backward and an end handle forward, and a
                                // previously crossed selection flips this. For example, a start
                                // handle with wasCrossed false uses previousBreak.
                                val boundary = if (selection.isStartHandle() xor wasCrossed) TextBreaks.previousBreak(offset, infoText) else TextBreaks.nextBreak(offset, infoText)
                                selectionState = if (selection.isStartHandle()) selectionState.copy(start = SelectionUtils.moveAnchor(selectionState.start, info, boundary), handlesCrossed = wasCrossed)
                                else selectionState.copy(end = SelectionUtils.moveAnchor(selectionState.end, info, boundary), handlesCrossed = wasCrossed)
                            }
                        }
                    }
                }
                selectionState
            } ?: SelectionUtils.adjustToBoundary(selection, FlingState.defaultBoundary)
        }
    }
}
