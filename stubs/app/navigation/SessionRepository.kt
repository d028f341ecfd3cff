// Stand-in for the invented name app.navigation.SessionRepository: glance-appwidget's GlanceRemoteViewsService list
// session starter (internal): the key of the app widget session and its start, in compiled form (continuation passed
// in). A plain stand-in: it serves only library case 10 of app/ui/screens/SuspendTask.kt (starting the session of a
// widget's list items), which the app never runs.
package app.navigation

import kotlin.coroutines.Continuation

interface SessionRepository {
    val sessionKey: String

    fun startSession(request: SessionRequest, continuation: Continuation<Any?>): Any?
}
