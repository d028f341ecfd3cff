// Stand-in for the invented name app.ui.screens.PipelineAction (kinds 6 and 9): the private restartable blocks of
// anchored drags, which run the caller's drag block on the state's drag scope with the latest inputs. A plain
// stand-in (the drag scope is private to the library) that hands the inputs on to the block: it
// serves only library cases 1 and 2 of app/ui/ActionCoroutine.kt, which the app never runs.
package app.ui.screens

import kotlin.coroutines.Continuation

class PipelineAction(
    private val block: Any?,
    @Suppress("UNUSED_PARAMETER") state: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(inputs: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return (block as suspend (Any?) -> Any?)(inputs)
    }
}
