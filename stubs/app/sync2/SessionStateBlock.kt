// Stand-in for the invented name app.sync2.shortcutBlock: glance's private collect lambda of SessionWorkerKt.runSession
// (androidx.glance.session.SessionWorkerKt$runSession$4$1: on each Recomposer state, send the emittable tree to the
// session once the recomposer is idle and has changed, and cancel the scope when it shuts down), which library case
// collectValueFlow of app/sync2/ActionCoroutine.kt (glance's session worker loop; the app never runs it) hands to
// the recomposer's state flow. It hands on to the real lambda by reflection; the last seen change count lives in the
// lambda's own Ref, read from currentState at the start and written back through setState after each state.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.sync2

import android.content.Context
import androidx.compose.runtime.Recomposer
import androidx.glance.EmittableWithChildren
import androidx.glance.session.Session
import androidx.glance.session.TimeoutOptions
import androidx.glance.session.TimerScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

private val sessionStateLambda by lazy {
    Class.forName("androidx.glance.session.SessionWorkerKt\$runSession\$4\$1").declaredConstructors.single()
        .apply { isAccessible = true }
}

internal fun shortcutBlock(
    composeHolder: Recomposer,
    currentState: () -> Long,
    setState: (Long) -> Unit,
    widgetSession: Session,
    valueFlow: MutableStateFlow<Any?>,
    context: Context,
    navigationTarget: EmittableWithChildren,
    setShortcutVisible: TimerScope,
    timeoutOptions: TimeoutOptions,
    scope: CoroutineScope,
): FlowCollector<Recomposer.State> {
    val lastRecomposeCount = Ref.LongRef().apply { element = currentState() }
    @Suppress("UNCHECKED_CAST")
    val block = sessionStateLambda.newInstance(
        widgetSession, composeHolder, lastRecomposeCount, valueFlow, context, navigationTarget, setShortcutVisible,
        timeoutOptions, scope, null as Continuation<*>?,
    ) as suspend (Recomposer.State) -> Unit
    return FlowCollector { state ->
        block(state)
        setState(lastRecomposeCount.element)
    }
}
