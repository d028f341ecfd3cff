// Stand-in for R8's name ac.n_2: statics R8 merged from kotlin.ranges (RangesKt.coerceIn), kotlin.collections (listOfNotNull) and androidx.glance.layout
// (RowKt.Row), each handing on to the real one, and the app's errorMessage (S), screen guard (r0) and runAction (b0). Only the members
// called.
@file:Suppress("UNCHECKED_CAST")

package ac

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Row
import androidx.glance.layout.RowScope
import app.dispatch.errorMessage
import app.dispatch.runRequest
import kotlinx.coroutines.launch

object n_2 {
    /** kotlin.collections.CollectionsKt.listOfNotNull(elements) */
    @JvmStatic
    fun R(vararg elements: Any?): List<Any> = listOfNotNull(*elements)

    /** The app's own errorMessage(e) (app.dispatch), which R8 merged into this holder: the text a failure shows. */
    @JvmStatic
    fun S(error: Throwable): String = error.errorMessage()

    /** The app's guard that R8 merged into this holder: work for a screen starts only while its account is current. */
    @JvmStatic
    fun r0(api: app.nav.Api2): Boolean = api.isCurrent()

    /**
     * The app's launch helper that R8 merged into this holder, [app.dispatch.launchRequest] for a screen's Api2 or
     * a bare CoroutineScope as [owner]: runs the suspend [block] (compiled form: a Function1 taking its
     * continuation) there; a failure other than a cancel goes to [onError] as its message, the result to [onSuccess].
     */
    @JvmStatic
    fun e(owner: Any, onError: Function1<*, *>, onSuccess: Function<*>, block: Any): kotlinx.coroutines.Job {
        val scope = if (owner is app.nav.Api2) owner.scope else owner as kotlinx.coroutines.CoroutineScope
        return scope.launch {
            val result = try {
                (block as suspend () -> Any?)()
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                (onError as (String) -> Any?)(e.errorMessage())
                return@launch
            }
            // A capture-free no-op (a2.d0_2, a Function0) is passed where no result is wanted.
            if (onSuccess is Function0<*>) onSuccess() else (onSuccess as (Any?) -> Any?)(result)
        }
    }

    /**
     * The app's launch helper that R8 merged into this holder, [app.dispatch.runRequest]: runs the suspend [block]
     * (compiled form: a Function1 taking its continuation) in [api]'s scope; a failure other than a cancel goes to
     * [onError] as its message.
     */
    @JvmStatic
    fun f(api: app.nav.Api2, onError: Function1<*, *>, block: Any): kotlinx.coroutines.Job =
        api.runRequest(onError as (String) -> Any?, block)

    /**
     * The app's [app.common.runAction] that R8 merged into this holder: runs the suspend [block] (a suspend lambda,
     * e.g. StarListTask's star request and lookups) for [api]'s screen and returns its result.
     */
    @JvmStatic
    suspend fun b0(api: app.nav.Api2, block: Any): Any? = app.common.runAction(api, block as suspend () -> Any?)

    /** RangesKt.coerceIn(value, min, max) */
    @JvmStatic
    fun t(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    /**
     * glance Row(modifier, verticalAlignment, content) as Kotlin source calls it: the alignment as R8's int
     * (0 Top, 1 CenterVertically, 2 Bottom); [content] yields the compiled row content (RowScope, Composer, changed).
     */
    @Composable
    fun d(modifier: GlanceModifier, verticalAlignment: Int, content: () -> Any) {
        val body = content() as Function3<RowScope, Composer, Int, Any?>
        val vertical = when (verticalAlignment) {
            1 -> Alignment.CenterVertically
            2 -> Alignment.Bottom
            else -> Alignment.Top
        }
        Row(modifier, verticalAlignment = vertical) { body.invoke(this, currentComposer, 0) }
    }
}
