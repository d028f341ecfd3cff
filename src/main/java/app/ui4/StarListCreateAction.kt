/*
 * Handles a create request with a name and a description. It pairs a toggle action on one state
 * with a GithubActionLambda for the selected list, then hands both, with the scope and the error,
 * busy and close states, to StarListBatch.submit.
 */
package app.ui4

import androidx.compose.runtime.MutableState
import com.pelbevex.data.LocalStarList
import com.pelbevex.data.LocalStarListsStore
import com.pelbevex.data.StarListAccount
import kotlinx.coroutines.CoroutineScope

internal class StarListCreateAction(
    private val selectedList: MutableState<*>,
    private val toggleState: MutableState<*>,
    private val store: LocalStarListsStore,
    private val account: StarListAccount,
    private val scope: CoroutineScope,
    private val errorState: MutableState<*>,
    private val busyState: MutableState<*>,
    private val closeState: MutableState<*>,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val name = p1 as String
        val description = p2 as String
        // With no list selected, the id is null and is passed on as null.
        val listId = (selectedList.value as LocalStarList?)?.id
        val clearAction = StateToggleAction(toggleState, 8)
        val createAction = GithubActionLambda(listId, store, account, name, description, 1)
        StarListBatch.submit(
            scope,
            errorState,
            busyState,
            closeState,
            clearAction,
            createAction,
        )
        return Unit
    }
}
