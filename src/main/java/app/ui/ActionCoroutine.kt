/*
 * Runs one of ten suspend actions, picked by kind, each reading its inputs from the untyped slots
 * first, second and third. create binds a copy of these slots and kind to a new completion, and
 * invoke starts that copy by calling invokeSuspend with a Unit success. invokeSuspend works as a
 * state machine keyed on label: on label 0 it checks the incoming result, sets label to the resume
 * point and makes one suspending call, passing itself as the continuation. If that call returns
 * the suspended marker, the marker is passed up, and a later resume only rethrows a failure and
 * then finishes. Kinds 0 to 2 drive UI state (a loader with a timed task, a pipeline target, a
 * scroll position), and the rest call the session runner, star-list, discussion and GitHub
 * operations.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS") // CoroutineSingletons, SuspendLambda, Result.value, SessionWorker and TimeoutOptions are library internals it reads
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class) // its library case 0 is material3's tooltip state
package app.ui

import android.content.Context
import androidx.glance.session.SessionWorker
import app.collections.Sets
import app.dispatch.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import app.dispatch.Coroutines
import app.dispatch.EmptyItems
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import app.dispatch.ResultUtils
import kotlin.coroutines.jvm.internal.SuspendLambda
import app.dispatch.TimeoutTask
import app.dispatch.Unit
import app.dispatch.INSTANCE
import app.glance.WorkerCallback
import app.navigation.WidgetSession
import app.session.SessionRunner
import app.state.FloatState
import app.state.SnapshotState
import app.state.floatValue
import g2.setValue
import app.sync.UpdatePolicy
import app.sync2.SyncSession
import androidx.glance.session.TimeoutOptions
import app.ui.screens.PipelineAction
import app.ui.screens.SuspendAction2
import app.ui.screens.TooltipShowBlock as SuspendTask
import app.ui2.ScrollOffset
import app.ui2.ScrollPosition
import app.ui2.ScrollRunner
import app.ui2.ScrollStep
import app.work.WorkData
import app.work.WorkSuccess
import com.pelbevex.data.Comment
import com.pelbevex.data.Discussion
import com.pelbevex.data.Discussions
import com.pelbevex.data.DiscussionsClient
import com.pelbevex.data.GitHub
import com.pelbevex.data.GitHubStarList
import com.pelbevex.data.Invitation
import com.pelbevex.data.StarListAccount
import com.pelbevex.data.UserListRepository
import com.pelbevex.data.UserLists
import pipeline.Pipeline
import pipeline.PipelineStep
import pipeline.Pipelines
import pipeline.setTarget

/**
 * The type held in each of first, second and third depends on kind, and the casts in create spell
 * it out: for example, kind 4 expects a StarListAccount, a GitHubStarList and a List. Any kind
 * outside 0 to 8 is handled as the invitation-cancel case. The 1 passed to SuspendLambda matches
 * invoke's single continuation parameter.
 */
class ActionCoroutine(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    completion: Continuation?,
    @JvmField val kind: Int,
) : SuspendLambda(1, completion), Function1<Any?, Any?> {
  /**
   * Resume point: 0 means not started. Each branch sets it before its suspending call, so a
   * resumed invokeSuspend skips the setup and only checks the result.
   */
  @JvmField var label = 0

  /**
   * Casting every slot here means a slot of the wrong type fails with a ClassCastException before
   * the action starts. Kinds 1 and 2 leave second uncast because it holds an arbitrary target
   * value.
   */
  override fun create(completion: kotlin.coroutines.Continuation<*>): Continuation {
    val completion = completion as Continuation
    return when (kind) {
      0 -> ActionCoroutine(this.first as RepoLoader, this.second as SuspendAction2, this.third as UpdatePolicy, completion, 0)
      1 -> {
        val pipeline = this.first as Pipeline
        val block = this.third as Function2<*, *, *>
        ActionCoroutine(pipeline, this.second, block, completion, 1)
      }
      2 -> {
        val position = this.first as ScrollPosition
        val block = this.third as Function2<*, *, *>
        ActionCoroutine(position, this.second, block, completion, 2)
      }
      3 -> ActionCoroutine(this.first as SyncSession, this.second as SessionWorker, this.third as WidgetSession, completion, 3)
      4 -> ActionCoroutine(this.first as StarListAccount, this.second as GitHubStarList, this.third as List<*>, completion, 4)
      5 -> ActionCoroutine(
        this.first as StarListAccount, this.second as UserListRepository, this.third as GitHubStarList, completion, 5
      )
      6 -> ActionCoroutine(
        this.first as Discussion, this.second as String, this.third as String, completion, 6
      )
      7 -> ActionCoroutine(
        this.first as String, this.second as Comment, this.third as String, completion, 7
      )
      8 -> ActionCoroutine(this.first as String, this.second as String, this.third as String, completion, 8)
      else -> ActionCoroutine(this.first as String, this.second as String, this.third as Invitation, completion, 9)
    }
  }

  override fun invoke(o: Any?): Any? {
    val completion = o as Continuation
    // A fresh instance per call starts with label 0, so repeated invocations never share resume
    // state. The Unit success lets the first failure check pass.
    return (create(completion) as ActionCoroutine).invokeSuspend(Result.success(Unit.INSTANCE))
  }

  override fun invokeSuspend(outcome: Result<Any?>): Any? {
    // This holds either the value delivered on resume or a failure wrapper, and throwOnFailure
    // rethrows the failure.
    val result = outcome.value
    when (kind) {
      0 -> {
        val policy = this.third as UpdatePolicy
        val action = this.second as SuspendAction2
        val loader = this.first as RepoLoader
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        // The loader is finished on success and on failure unless user input is blocked.
        if (label != 0) {
          if (label != 1 && label != 2) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          }
          try {
            // A failure delivered by the timed task is rethrown here, but only after the loader is
            // finished, so the caller still sees the error.
            ResultUtils.throwOnFailure(result)
          } catch (e: Throwable) {
            if (policy != UpdatePolicy.PreventUserInput) {
              loader.finish()
            }
            throw e
          }
        } else {
          ResultUtils.throwOnFailure(result)
          try {
            // The timeout task gets this coroutine as its continuation, so its completion resumes
            // here with label 2.
            val task = SuspendTask(action, null, 8)
            label = 2
            // If the task completes without suspending, control falls through to the success-path
            // finish below.
            if (Coroutines.startTimeout(TimeoutTask(1500L, this), task) === suspended) {
              return suspended
            }
          } catch (e: Throwable) {
            if (policy != UpdatePolicy.PreventUserInput) {
              loader.finish()
            }
            throw e
          }
        }
        if (policy != UpdatePolicy.PreventUserInput) {
          loader.finish()
        }
        return Unit.INSTANCE
      }
      1 -> {
        val pipeline = this.first as Pipeline
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (label != 0) {
          if (label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          }
          ResultUtils.throwOnFailure(result)
        } else {
          ResultUtils.throwOnFailure(result)
          // The target is stored on the pipeline before the run, so the step and the action both
          // see it.
          pipeline.setTarget(this.second)
          val step = PipelineStep(pipeline, 4)
          val action = PipelineAction(this.third as Function2<*, *, *>, pipeline, null, 6)
          label = 1
          // If this returns without suspending, the branch returns Unit at once.
          if (Pipelines.run(step, action, this) === suspended) {
            return suspended
          }
        }
        return Unit.INSTANCE
      }
      2 -> {
        val position = this.first as ScrollPosition
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val target = this.second
        if (label != 0) {
          if (label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          }
          ResultUtils.throwOnFailure(result)
        } else {
          ResultUtils.throwOnFailure(result)
          (position.targetState as SnapshotState).setValue(target)
          val step = ScrollStep(position, 3)
          val action = PipelineAction(this.third as Function2<*, *, *>, position, null, 9)
          label = 1
          if (ScrollRunner.collect(step, action, this) === suspended) {
            return suspended
          }
        }
        val origin = position.origin
        // These steps run only after collect has finished without failure. The offset is looked up
        // for the target in anchors and dragged to at the current velocity, and only then is
        // currentState set and settle called, so a failed collect leaves currentState unchanged.
        val offset = position.anchors.positionOf(target)
        (position.dragScope as ScrollOffset).dragTo(offset, (position.velocityState as FloatState).floatValue())
        (position.currentState as SnapshotState).setValue(target)
        position.settle(target)
        return Unit.INSTANCE
      }
      3 -> {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (label != 0) {
          if (label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          }
          ResultUtils.throwOnFailure(result)
        } else {
          ResultUtils.throwOnFailure(result)
          val session = this.first as SyncSession
          val worker = this.second as SessionWorker
          // The context and the timeouts both come from the worker passed in second.
          val context: Context = worker.appContext
          val widgetSession = this.third as WidgetSession
          val timeouts: TimeoutOptions = worker.timeouts
          val callback = WorkerCallback(worker)
          label = 1
          if (SessionRunner.runSession(session, context, widgetSession, timeouts, callback, this) === suspended) {
            return suspended
          }
        }
        // Both the direct path and the resumed path report success with empty data once runSession
        // has returned. A failure is thrown instead.
        return WorkSuccess(WorkData.EMPTY)
      }
      4 -> {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (label != 0) {
          if (label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          }
          ResultUtils.throwOnFailure(result)
        } else {
          ResultUtils.throwOnFailure(result)
          val lists = UserLists
          val account = this.first as StarListAccount
          val id = (this.second as GitHubStarList).id
          @Suppress("UNCHECKED_CAST")
          val repositories = this.third as List<Nothing>
          label = 1
          if (lists.addRepositories(account, id, repositories, this) === suspended) {
            return suspended
          }
        }
        return Unit.INSTANCE
      }
      5 -> {
        val repository = this.second as UserListRepository
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (label != 0) {
          if (label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          }
          ResultUtils.throwOnFailure(result)
        } else {
          ResultUtils.throwOnFailure(result)
          val lists = UserLists
          val account = this.first as StarListAccount
          val login = repository.repo.owner.login
          val name = repository.repo.name
          // The list ids form a one-element set holding only this star list's id.
          val listIds = Sets.of((this.third as GitHubStarList).id)
          label = 1
          // Calls the defaults-filling variant with the repository owner's login, the repository
          // name, an empty item value and the single-id set.
          if (UserLists.`setRepositoryLists$default`(
              lists, account, login, name, EmptyItems.VALUE, listIds, false, this, 32, null
            ) === suspended
          ) {
            return suspended
          }
        }
        return Unit.INSTANCE
      }
      6 -> {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (label != 0) {
          if (label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          }
          ResultUtils.throwOnFailure(result)
        } else {
          ResultUtils.throwOnFailure(result)
          val client: DiscussionsClient = Discussions
          val id = (this.first as Discussion).id
          val title = this.second as String
          val body = this.third as String
          label = 1
          // The discussion's id is used, and the new title and body come from the second and third
          // slots.
          if (client.update(id, title, body, this) === suspended) {
            return suspended
          }
        }
        return Unit.INSTANCE
      }
      7 -> {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        // Unlike the other kinds, this one returns the operation's result, so value starts as the
        // resumed result and is replaced on the direct path.
        var value = result
        if (label != 0) {
          if (label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          }
          ResultUtils.throwOnFailure(result)
        } else {
          ResultUtils.throwOnFailure(result)
          val hub = GitHub
          val gistId = this.first as String
          val id = (this.second as Comment).id
          val body = this.third as String
          label = 1
          value = hub.editGistComment(gistId, id, body, this)
          if (value === suspended) {
            return suspended
          }
        }
        // On resume, value is whatever editGistComment delivered, and on the direct path it is its
        // return value.
        return value
      }
      8 -> {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (label != 0) {
          if (label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          }
          ResultUtils.throwOnFailure(result)
        } else {
          ResultUtils.throwOnFailure(result)
          val hub = GitHub
          val owner = this.first as String
          val repo = this.second as String
          val login = this.third as String
          label = 1
          // The owner, repository and collaborator login come in order from the three string
          // slots.
          if (hub.removeCollaborator(owner, repo, login, this) === suspended) {
            return suspended
          }
        }
        return Unit.INSTANCE
      }
      else -> {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (label != 0) {
          if (label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          }
          ResultUtils.throwOnFailure(result)
        } else {
          ResultUtils.throwOnFailure(result)
          val hub = GitHub
          val owner = this.first as String
          val repo = this.second as String
          val id = (this.third as Invitation).id
          label = 1
          // Only the invitation's id is sent, together with the owner and repository strings.
          if (hub.cancelInvite(owner, repo, id, this) === suspended) {
            return suspended
          }
        }
        return Unit.INSTANCE
      }
    }
  }
}
