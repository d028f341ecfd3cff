// Stand-in for R8's name app.ui.screens.t2_2: androidx.compose.foundation.text.selection.TextFieldPreparedSelection
// (internal to foundation), and the members R8 left on it (f = selection as its packed value, d/b the 'next' offsets,
// c the 'previous' one of TextFieldKeyInput's delete commands), each handing on to the real one.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui.screens

import androidx.compose.foundation.text.selection.TextFieldPreparedSelection

internal typealias t2_2 = TextFieldPreparedSelection

/** BaseTextPreparedSelection.selection, packed (start in the high 32 bits, end in the low). */
internal val TextFieldPreparedSelection.f: Long
    get() {
        val range: androidx.compose.ui.text.TextRange = this.selection
        return (range.start.toLong() shl 32) or (range.end.toLong() and 0xFFFFFFFFL)
    }

/** BaseTextPreparedSelection.getNextWordOffset() */
internal fun TextFieldPreparedSelection.d(): Int? = getNextWordOffset()

/** BaseTextPreparedSelection.getPreviousWordOffset() */
internal fun TextFieldPreparedSelection.c(): Int? = getPreviousWordOffset()

/** BaseTextPreparedSelection.getLineEndByOffset() */
internal fun TextFieldPreparedSelection.b(): Int? = getLineEndByOffset()
