// Stand-in for the invented name app.sync.ScanController: a foundation indication node (internal) whose interaction
// source library case 2 of app/ui/screens/SuspendTask.kt collects. A plain stand-in with the member read: it serves
// only that library case, which the app never runs.
package app.sync

import app.ui.screens.InteractionFlow

interface ScanController {
    val source: InteractionFlow.Source
}
