// Stand-in for the invented name app.ui.LockedStore: a foundation observer of an interaction source (internal) whose
// interactions library case 7 of app/ui/screens/SuspendTask.kt collects. A plain stand-in with the member read: it
// serves only that library case, which the app never runs.
package app.ui

import app.ui.screens.InteractionFlow

interface LockedStore {
    val source: InteractionFlow.Source
}
