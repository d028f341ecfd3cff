// Stand-in for the invented name app.navigation.SessionRequest: glance-appwidget's request to start the session of an
// app widget, by its session key (internal). A plain stand-in: it serves only library case 10 of
// app/ui/screens/SuspendTask.kt, which the app never runs.
package app.navigation

class SessionRequest(@JvmField val sessionKey: String)
