package app.ui4

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.nav.Api2
import app.nav.NavigationController
import com.pelbevex.data.DispatchSpec

/**
 * Starts a run of workflow [workflowId] (shown as [workflowName]) of [owner]/[repo] on [ref] with the entered
 * [inputValues], in this screen's API scope, as the dispatch form's run button does (see StartDispatchAction):
 * [busy] is set and [error] cleared now, and both are reset when the dispatch ends.
 */
fun Api2.dispatch(
    busy: MutableState<Boolean>,
    error: MutableState<String?>,
    spec: DispatchSpec?,
    owner: String,
    ref: String,
    repo: String,
    workflowName: String,
    workflowId: Long,
    context: Context,
    navigator: NavigationController,
    inputValues: SnapshotStateMap<String, String>,
) {
    StartDispatchAction(this, busy, error, spec, workflowName, ref, owner, repo, workflowId, context, navigator, inputValues).invoke()
}
