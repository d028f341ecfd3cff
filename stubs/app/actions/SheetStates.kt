// Stand-in for the members of material3's SheetState (app.ui.DismissController) that app/actions/RepoActionRunner.kt's
// library cases 1 and 2 (ModalBottomSheet's motion specs and animated dismissal) use under invented names: the show,
// hide and drag motion specs, the anchored-draggable state with its current value and anchors, each handing on to the
// real (material3-internal) member; those whose types are internal to material3 are internal here too (the stubs
// are built in the app's module).
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")

package app.actions

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.internal.AnchoredDraggableState
import androidx.compose.material3.internal.DraggableAnchors
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf

/** SheetState.showMotionSpec */
var SheetState.expandCurve: FiniteAnimationSpec<Float>
    get() = showMotionSpec
    set(value) { showMotionSpec = value }

/** SheetState.hideMotionSpec */
var SheetState.collapseCurve: FiniteAnimationSpec<Float>
    get() = hideMotionSpec
    set(value) { hideMotionSpec = value }

/** SheetState.anchoredDraggableMotionSpec */
var SheetState.settleCurve: FiniteAnimationSpec<Float>
    get() = anchoredDraggableMotionSpec as FiniteAnimationSpec<Float>
    set(value) { anchoredDraggableMotionSpec = value }

/** SheetState.anchoredDraggableState */
internal val SheetState.dragState: AnchoredDraggableState<SheetValue> get() = anchoredDraggableState

/** AnchoredDraggableState.currentValue as a state */
internal val AnchoredDraggableState<SheetValue>.valueState: State<SheetValue> get() = derivedStateOf { currentValue }

/** AnchoredDraggableState.anchors */
internal fun AnchoredDraggableState<SheetValue>.anchors(): DraggableAnchors<SheetValue> = anchors

/** The anchors as a map (value to position), as the library's MapDraggableAnchors holds them. */
internal val DraggableAnchors<SheetValue>.positions: Map<SheetValue, Float>
    get() = SheetValue.entries.filter { hasAnchorFor(it) }.associateWith { positionOf(it) }
