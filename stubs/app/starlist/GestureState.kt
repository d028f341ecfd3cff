// Stand-in for the invented name app.starlist.GestureState: foundation's internal TextDragObserver (the observer a text
// field's drag gestures report to). A plain stand-in: it serves only library case 0 of
// app/starlist/StarListActionTask.kt (detectDownAndDragGesturesWithObserver's launches), which the app never runs.
package app.starlist

interface GestureState
