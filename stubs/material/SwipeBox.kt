// Stand-in for the invented name material.SwipeBox: material3 SwipeToDismissBox(state, backgroundContent, modifier,
// enableDismissFromStartToEnd, enableDismissFromEndToStart, gesturesEnabled, onDismiss, content) in compiled form,
// handing on to the real one.
@file:Suppress("UNCHECKED_CAST")

package material

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

object SwipeBox {
    @JvmStatic fun render(
        state: SwipeToDismissBoxState, background: Any, modifier: Modifier?, enableStartToEnd: Boolean, enableEndToStart: Boolean,
        gesturesEnabled: Boolean, onDismiss: Any, content: Any, composer: Composer, changed: Int,
    ) = compiled.composed(composer, changed) {
        SwipeToDismissBox(
            state, { Slot(background, this) }, modifier ?: Modifier, enableStartToEnd, enableEndToStart,
            gesturesEnabled, onDismiss as (SwipeToDismissBoxValue) -> Unit, { Slot(content, this) },
        )
    }

    /**
     * Runs a slot that takes the row scope. A remembered composable lambda is called through its own invoke: a cast
     * to the composable function type would check its arity, and the lambda object counts as a Function2 first.
     */
    @Composable
    private fun Slot(slot: Any, scope: RowScope) {
        if (slot is ComposableLambda) slot.invoke(scope, currentComposer, 0) else (slot as @Composable RowScope.() -> Unit)(scope)
    }
}
