// Stand-in for the invented names of androidx.compose.ui.semantics types that Kotlin code imports from package
// semantics: typealiases of the real types, and SemanticsActions.onClick (the real OnClick key).
package semantics

typealias SemanticsReceiver = androidx.compose.ui.semantics.SemanticsPropertyReceiver
typealias AccessibilityAction<T> = androidx.compose.ui.semantics.AccessibilityAction<T>
typealias SemanticsActions = androidx.compose.ui.semantics.SemanticsActions

/** SemanticsActions.OnClick */
val androidx.compose.ui.semantics.SemanticsActions.onClick
    get() = OnClick
