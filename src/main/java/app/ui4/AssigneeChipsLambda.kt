package app.ui4

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composer
import app.theme.ThemeColors

/**
 * The assignee chips of an issue's sidebar (DispatchLambda kind 14), as the compiled content of their flow row
 * (FlowRowScope, Composer, changed): each pair's label with its avatar, Copilot with its own icon
 * ([GistItemsFlow]). [kind] tells the merged call sites apart.
 */
class AssigneeChipsLambda(
    private val assignees: ArrayList<*>,
    private val colors: ThemeColors,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as FlowRowScope
        @Suppress("UNCHECKED_CAST")
        val chips = assignees as ArrayList<Pair<String, String>>
        compiled.composed(p2 as Composer, p3 as Int) {
            with(scope) { GistItemsFlow(chips, colors) }
        }
        return Unit
    }
}
