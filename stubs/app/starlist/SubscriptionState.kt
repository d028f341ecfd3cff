// Stand-in for the invented name app.starlist.SubscriptionState: foundation's LegacyTextFieldState (the state of
// CoreTextField, a class the library keeps internal). Plain stand-in with only what app/ui2/ActionLambda.kt's case 14
// (CoreTextField's autofill highlight, drawn over the field's content) reads: autofillHighlightOn and justAutofilled.
// Serves only that library case, which the app never runs.
package app.starlist

import androidx.compose.runtime.MutableState

interface SubscriptionState {
    /** autofillHighlightOn */
    val highlightVisible: MutableState<Boolean>

    /** justAutofilled */
    val focusVisible: MutableState<Boolean>
}
