// Stand-in for the invented name app.dispatch.TimeoutTask: kotlinx.coroutines' TimeoutCoroutine (private to the
// library), the coroutine withTimeout runs its block in: the time limit and the caller's continuation. A plain
// stand-in: it serves only library case 0 of app/ui/ActionCoroutine.kt (material3's tooltip show), which the app
// never runs.
package app.dispatch

class TimeoutTask(@JvmField val time: Long, @JvmField val completion: kotlin.coroutines.Continuation<Any?>)
