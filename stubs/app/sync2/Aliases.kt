// Stand-in for invented names in package app.sync2 used from Kotlin: typealiases of the real types.
package app.sync2

/** androidx.glance.session.TimerScope, the scope SessionWorker runs a widget session in. */
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
internal typealias SyncSession = androidx.glance.session.TimerScope

/** androidx.glance.session.TimerScope under the invented name SetShortcutVisibleAction, as the glance session worker
 *  loop copied in collectValueFlow (app/sync2/ActionCoroutine.kt) passes it on. */
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
internal typealias SetShortcutVisibleAction = androidx.glance.session.TimerScope
