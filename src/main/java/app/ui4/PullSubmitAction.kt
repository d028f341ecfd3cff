/*
 * Turns a confirm callback into a pull-request merge. Each confirmation wraps its request in a
 * PullMergeAction and passes that job's run to CommentPipeline, together with the draft state, the
 * task runner and a kind-25 ProviderFactory.
 */
package app.ui4

import android.content.Context
import androidx.compose.runtime.MutableState
import app.nav.Api2
import app.nav.TaskRunner
import app.ui.screens.ProviderFactory
import com.pelbevex.data.Pull

internal class PullSubmitAction(
    private val owner: String,
    private val repoName: String,
    private val number: Int,
    private val pull: Pull,
    private val context: Context,
    private val commentState: MutableState<Boolean>,
    private val flow: Api2,
    private val draftState: MutableState<Boolean>,
    private val store: TaskRunner<*>
) : (ConfirmRequest) -> Unit {
    override fun invoke(m: ConfirmRequest) {
        // A new job is built for every confirmation, so it carries that ConfirmRequest.
        val job = PullMergeAction(owner, repoName, number, m, pull, context, commentState)
        val provider = ProviderFactory(25)
        CommentPipeline.run(flow, draftState, context, store, provider, suspend { job.run() })
    }
}
