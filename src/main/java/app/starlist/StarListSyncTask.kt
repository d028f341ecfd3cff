/*
 * Dispatches on kind to one of three routines over the repository and the shared GestureState.
 * Kind 0 hands both to PointerInputs.handle, kind 1 passes a PointerEventTask, and any other kind
 * passes a ValueCallback plus three callbacks built on the same store.
 */
package app.starlist

import app.ui.components.GestureStateCallback
import app.ui.screens.PointerEventTask
import app.ui.screens.ValueCallback
import kotlinx.coroutines.CoroutineScope

class StarListSyncTask(
    private val repository: r3.y_2,
    private val store: GestureState,
    private val kind: Int,
) {
    suspend fun run(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                PointerInputs.handle(repository, store)
            }

            1 -> {
                e1.g_2.n(repository, PointerEventTask(store, 5))
            }

            else -> {
                e1.b1_2.f(
                    repository,
                    ValueCallback(store, 2),
                    GestureCallback(store, 0),
                    GestureCallback(store, 1),
                    GestureStateCallback(21, store),
                )
            }
        }
    }
}
