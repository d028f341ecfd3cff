// Stand-in for invented names in package app.sync2 used from Kotlin: typealiases of the real types.
package app.sync2

/** androidx.glance.session.TimerScope, the scope SessionWorker runs a widget session in. */
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
internal typealias SyncSession = androidx.glance.session.TimerScope
