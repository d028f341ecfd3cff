/*
 * Turns a review event and its body into a comment submission. Each call hands the app controller,
 * busy flag, context and runner to the shared submit routine, together with a
 * SubmitReviewCoroutine for owner/repo/number.
 */
package app.ui4

import android.content.Context
import androidx.compose.runtime.MutableState
import com.pelbevex.data.DraftController
import app.nav.Api2 as AppController
import app.ui4.SidebarScreen.submit as runCommentAction
import app.nav.TaskRunner

class EventCallbackLambda(
    private val controller: DraftController,
    private val draftState: MutableState<Boolean>,
    private val owner: String,
    private val repo: String,
    private val number: Int,
    private val context: Context,
    private val appController: AppController,
    private val busyState: MutableState<Boolean>,
    private val runner: TaskRunner<*>,
) : (String, String) -> Unit {
    override fun invoke(ev: String, body: String) {
        runCommentAction(
            appController,
            busyState,
            context,
            runner,
            {
                // Given to submit as the callback that empties the draft controller and sets
                // draftState back to false.
                controller.clear()
                draftState.value = false
            },
            SubmitReviewCoroutine(owner, repo, number, ev, body, context),
        )
    }
}
