// Stand-in for the invented name app.ui.screens.SuggestionDraft: the second observer foundation's text selection
// gestures report to (an internal type). A plain stand-in: it serves only library case 0 of
// app/starlist/StarListActionTask.kt, which the app never runs.
package app.ui.screens

class SuggestionDraft
