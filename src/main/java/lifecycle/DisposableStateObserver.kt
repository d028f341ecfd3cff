/*
 * Starts an effect through factory when the lifecycle reaches ON_START and stops it on ON_STOP,
 * holding the current result in effectRef between the two events.
 */
package lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import effect.StopEffectResult
import kotlin.jvm.internal.Ref

class DisposableStateObserver(
    val owner: LifecycleEffectScope,
    val effectRef: Ref.ObjectRef<StopEffectResult?>,
    val factory: (LifecycleEffectScope) -> StopEffectResult
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                effectRef.element = factory(owner)
            }
            Lifecycle.Event.ON_STOP -> {
                effectRef.element?.stop()
                // Cleared after stopping, so a later ON_STOP without a new start does not stop the
                // same result twice.
                effectRef.element = null
            }
            else -> {}
        }
    }
}
