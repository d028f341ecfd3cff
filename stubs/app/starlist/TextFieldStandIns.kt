// Plain stand-ins for R8's names app.starlist.q0_2 (foundation's LegacyTextFieldState), l1_2 (TextLayoutResultProxy),
// g0_2 (HandleState, the same enum as p1.g0_2) and r_2.y (CoreTextFieldKt.notifyFocusedRect, private): internals of
// androidx.compose.foundation.text that the first commit's copy of CoreTextField's onGloballyPositioned lambda reads
// (app/starlist/ScreenActionLambda kind 0), with only the members it reads; plus LayoutCoordinates.isAttached and
// localBoundingBoxOf under R8's names F and H. They serve only that library case, which nothing of the app builds.
package app.starlist

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

/** HandleState */
typealias g0_2 = p1.g0_2

/** TextLayoutResultProxy: value (a), innerTextFieldCoordinates (b), decorationBoxCoordinates (c). */
class l1_2(val a: TextLayoutResult) {
    var b: LayoutCoordinates? = null
    var c: LayoutCoordinates? = null
}

/** PlatformTextInputService.updateTextLayoutResult (d). */
interface TextInputPlatform {
    fun d(
        value: TextFieldValue, mapping: OffsetMapping, result: TextLayoutResult, toRoot: (Matrix) -> Unit,
        innerBounds: Rect, decorationBounds: Rect,
    )
}

/** TextInputService: its current session (b, the AtomicReference the session compares itself with). */
class TextInputHost {
    val b = java.util.concurrent.atomic.AtomicReference<Any?>(null)
}

/** TextInputSession: its TextInputService (a) and PlatformTextInputService (b). */
class TextInputLink(val a: TextInputHost, val b: TextInputPlatform)

/** LegacyTextFieldState: the members the lambda reads, under R8's names. */
class q0_2 {
    /** _layoutCoordinates */
    var h: LayoutCoordinates? = null

    /** inputSession */
    var e: TextInputLink? = null

    /** showFloatingToolbar, showSelectionHandleStart, showSelectionHandleEnd, showCursorHandle */
    val l: MutableState<Boolean> = mutableStateOf(false)
    val m: MutableState<Boolean> = mutableStateOf(false)
    val n: MutableState<Boolean> = mutableStateOf(false)
    val o: MutableState<Boolean> = mutableStateOf(false)

    private var handleState = g0_2.None
    private var hasFocus = false
    private var layoutResult: l1_2? = null

    /** handleState */
    fun a(): g0_2 = handleState

    /** hasFocus */
    fun b(): Boolean = hasFocus

    /** layoutResult */
    fun d(): l1_2? = layoutResult
}

/** CoreTextFieldKt statics. */
object r_2 {
    /** notifyFocusedRect(state, value, offsetMapping) (private in the library): tells the input session where the
     *  focused text is; the stand-in state has no session to tell. */
    @JvmStatic fun y(state: q0_2, value: TextFieldValue, offsetMapping: OffsetMapping) {}
}

/** LayoutCoordinates.isAttached */
fun LayoutCoordinates.F(): Boolean = isAttached

/** LayoutCoordinates.localBoundingBoxOf(sourceCoordinates, clipBounds) */
fun LayoutCoordinates.H(sourceCoordinates: LayoutCoordinates, clipBounds: Boolean): Rect =
    localBoundingBoxOf(sourceCoordinates, clipBounds)
