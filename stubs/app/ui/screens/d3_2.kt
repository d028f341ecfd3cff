// Stand-in for R8's name app.ui.screens.d3_2 (the same class as a2.d3_2): foundation's TextFieldSelectionManager,
// whose members the library keeps internal or private. A plain stand-in with only the members its Kotlin callers
// read, serving only library cases the app never runs (app/ui/screens/AsyncActionLambda.kt kind 0, the body of
// TextFieldSelectionManager.copy(cancelSelection)): nothing of the app builds one.
package app.ui.screens

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

interface d3_2 {
    /** visualTransformation */
    val f: VisualTransformation

    /** onValueChange */
    val c: (TextFieldValue) -> Unit

    /** clipboard (androidx.compose.ui.platform.Clipboard) */
    val h: Any?

    /** value */
    fun n(): TextFieldValue

    /** showSelectionToolbar() */
    fun r()

    /** hideSelectionToolbar() */
    fun o()

    /** setHandleState(handleState) */
    fun q(handleState: p1.g0_2)

    companion object {
        /** createTextFieldValue(annotatedString, selection) = TextFieldValue(annotatedString, selection) */
        @JvmStatic
        fun e(annotatedString: AnnotatedString, selection: TextRange): TextFieldValue = TextFieldValue(annotatedString, selection)
    }
}
