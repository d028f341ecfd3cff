package app.widget

import kotlin.coroutines.CoroutineContext

/** Coroutine context helpers for widget and store work. */
object WidgetWorker {
    /** The two contexts joined, as CoroutineContext.plus. */
    @JvmStatic
    fun combine(first: CoroutineContext, second: CoroutineContext): CoroutineContext = first + second
}
