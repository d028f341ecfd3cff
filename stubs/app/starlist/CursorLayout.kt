// Members that library case 2 of com/pelbevex/ui/ContentBuilder.kt (foundation's text field cursor drawing) reads
// from the text field state (SubscriptionState, a plain stand-in for foundation's LegacyTextFieldState) and its
// layout: layoutResult (LegacyTextFieldState.layoutResult, a TextLayoutResultProxy, internal to foundation; the plain
// stand-in holds no layout, so null) and TextLayoutResult.getCursorRect, handing on to the real member.
package app.starlist

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.TextLayoutResult

/** foundation's TextLayoutResultProxy (internal): layout = its value. A plain stand-in. */
class LayoutResultProxy(val layout: TextLayoutResult)

/** LegacyTextFieldState.layoutResult: null, as the plain stand-in keeps no layout. */
fun SubscriptionState.layoutResult(): LayoutResultProxy? = null

/** TextLayoutResult.getCursorRect(offset) */
fun TextLayoutResult.cursorRect(offset: Int): Rect = getCursorRect(offset)
