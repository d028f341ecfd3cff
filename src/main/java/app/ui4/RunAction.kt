/*
 * Runs one suspending action chosen by mode. Mode 0 cancels a GitHub Actions run, and modes 1 and
 * 2 rerun it with the flag false or true. Each of these three logs and shows a toast through tr,
 * then refreshes loadingState and actionState with true. Mode 3 drives an animation on an
 * Animatable through a1 helpers and returns its end result.
 */
package app.ui4

import android.content.Context
import com.pelbevex.data.AppLog
import com.pelbevex.data.GitHub
import app.i18n.tr
import kotlinx.coroutines.delay
import a1.*
import app.nav.TaskRunner
import kotlin.coroutines.Continuation
import app.ui3.IssueUiUtils.showToast
import java.util.concurrent.CancellationException

class RunAction private constructor(
    private val mode: Int,
    private val runId: Long,
    private val owner: Any?,
    private val repo: Any?,
    private val context: Any?,
    private val loadingState: Any?,
    private val actionState: Any?,
) : suspend () -> Any? {

    /**
     * The casts in invoke depend on this mapping: owner and repo must be Strings, context must be
     * a Context, and both states must be TaskRunners. The completion argument is dropped, and mode
     * comes last.
     */
    constructor(
        runId: Long,
        owner: String,
        repo: String,
        context: Context,
        loadingState: TaskRunner<*>,
        actionState: TaskRunner<*>,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
        mode: Int,
    ) : this(mode, runId, owner, repo, context, loadingState, actionState)

    // Animation run: the animatable, initial velocity and animation reuse the context and state slots.
    constructor(animatable: androidx.compose.animation.core.Animatable<*, *>, initialVelocity: Any?, animation: a1.m1_2, startTime: Long) :
        this(3, startTime, null, null, animatable, initialVelocity, animation)

    public override suspend fun invoke(): Any? {
        when (mode) {
            0 -> {
                AppLog.info("actions", tr("取消 Run #") + runId)
                GitHub.cancelRun(owner as String, repo as String, runId)
                showToast(context as Context, tr("已请求取消"))
                val pattern = actionsPattern
                (loadingState as TaskRunner<*>).refresh(true)
                (actionState as TaskRunner<*>).refresh(true)
                return Unit
            }
            1 -> {
                AppLog.info("actions", tr("重新运行 Run #") + runId)
                GitHub.rerun(owner as String, repo as String, runId, false)
                showToast(context as Context, tr("已重新运行"))
                // Modes 1 and 2 wait 2000 ms before refreshing, so the lists reload two seconds
                // after the rerun request, while mode 0 refreshes at once.
                delay(2000L)
                val pattern = actionsPattern
                (loadingState as TaskRunner<*>).refresh(true)
                (actionState as TaskRunner<*>).refresh(true)
                return Unit
            }
            2 -> {
                AppLog.info("actions", tr("重跑失败任务 Run #") + runId)
                GitHub.rerun(owner as String, repo as String, runId, true)
                showToast(context as Context, tr("已重跑失败任务"))
                delay(2000L)
                val pattern = actionsPattern
                (loadingState as TaskRunner<*>).refresh(true)
                (actionState as TaskRunner<*>).refresh(true)
                return Unit
            }
            else -> {
                // In the animation form the slots are reused: runId holds the start time, context
                // the Animatable, loadingState the initial velocity and actionState the animation,
                // as the third constructor arranges them.
                val animation = actionState as a1.m1_2
                val animatable = context as androidx.compose.animation.core.Animatable<*, *>
                try {
                    animatable.c.T = animatable.a.a.invoke(loadingState) as a1.s_2
                    animatable.e.value = animation.c
                    animatable.d.value = true
                    val state = animatable.c
                    val endState = a1.n_2(state.R, state.S.value, a1.d_2.k(state.T), state.U, Long.MIN_VALUE, state.W)
                    val clampingNeeded = kotlin.jvm.internal.Ref.BooleanRef()
                    a1.d_2.e(endState, animation, runId, a1.a_2(animatable, endState, clampingNeeded, 0))
                    // The end reason follows clampingNeeded after the run: BoundReached if it was
                    // set, Finished otherwise.
                    val endReason = if (clampingNeeded.element) a1.j_2.BoundReached else a1.j_2.Finished
                    a1.c_2.b(animatable)
                    return a1.k_2(endState, endReason)
                } catch (e: CancellationException) {
                    a1.c_2.b(animatable)
                    throw e
                }
            }
        }
    }
}
