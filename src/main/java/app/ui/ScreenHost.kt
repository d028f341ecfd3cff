package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import compiled.composed

/** The data of a hosted screen; ScreenHost takes it with the screen's body (no member of it is read yet). */
class HostModel

/** The UI state of a hosted screen; ScreenHost takes it with the screen's body (no member of it is read yet). */
class HostState

/** The actions of a hosted screen; ScreenHost takes them with the screen's body (no member of them is read yet). */
class HostActions

/** Hosts a screen's body. */
object ScreenHost {

    /** Shows [content], the body of the screen that [model], [state] and [actions] belong to. */
    @Composable
    fun Content(model: HostModel, state: HostState, actions: HostActions, content: ComposableLambda) {
        content.invoke(currentComposer, 0)
    }

    @JvmStatic
    fun content(model: HostModel, state: HostState, actions: HostActions, content: ComposableLambda, composer: Composer, changed: Int) =
        composed(composer, changed) { Content(model, state, actions, content) }
}
