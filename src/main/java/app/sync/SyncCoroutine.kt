/*
 * Suspend helpers that run inside coroutines. runPolicy and runLoad each record a priority owner,
 * then run a block under a mutex. In a finally step they clear that owner only if it is still
 * theirs. The remaining helpers reset discussion paging state, load list memberships into state
 * holders with stale-result checks, and stream the animator duration scale while a content
 * observer stays registered.
 */
package app.sync

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.provider.Settings
import app.collections.SyncMap
import app.dispatch.errorMessage as describeError
import app.mutation.MutationGuard
import app.mutation.MutationOwner
import app.ui2.StateHolder
import app.ui4.DiscussionPaginator
import app.ui4.DiscussionQuery
import com.pelbevex.data.DiscussionThread
import com.pelbevex.data.Repo
import com.pelbevex.data.RepositoryListMemberships
import com.pelbevex.data.Session
import com.pelbevex.data.StarListAccount
import com.pelbevex.data.UserLists
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock

/**
 * Claims [mutatorMutex] for [priority] and runs [block] while holding its lock,
 * clearing the current mutator afterwards.
 */
internal suspend fun <R> CoroutineScope.runPolicy(
    priority: MutatePriority,
    mutatorMutex: MutatorMutex,
    block: suspend () -> R,
): R {
    // The coroutine context must contain a Job, otherwise the non-null assertion throws.
    val mutator = Mutator(priority, coroutineContext[Job]!!)
    // The claim is made before the lock is awaited.
    mutatorMutex.tryMutateOrCancel(mutator)
    return mutatorMutex.mutex.withLock {
        try {
            block()
        } finally {
            // compareAndSet clears the slot only if it still holds this mutator, so a newer
            // mutator that took over is not erased.
            mutatorMutex.currentMutator.compareAndSet(mutator, null)
        }
    }
}

/**
 * Takes over [guard] for [priority], cancelling a running owner of equal or lower
 * priority, then runs [block] while holding the guard's lock.
 */
internal suspend fun <R> CoroutineScope.runLoad(
    priority: MutatePriority,
    guard: MutationGuard,
    block: suspend () -> R,
): R {
    val owner = MutationOwner(priority, coroutineContext[Job]!!)
    while (true) {
        val current = guard.currentOwner.get()
        // An incoming owner with lower priority than the current one is rejected with a
        // CancellationException. Equal or higher priority replaces the current owner and cancels
        // its job.
        if (current != null && owner.priority < current.priority) {
            throw CancellationException("Current mutation had a higher priority")
        }
        // If another owner is stored between the get and the set, the compareAndSet fails and the
        // loop re-reads and checks again.
        if (guard.currentOwner.compareAndSet(current, owner)) {
            current?.job?.cancel()
            break
        }
    }
    return guard.mutex.withLock {
        try {
            block()
        } finally {
            guard.currentOwner.compareAndSet(owner, null)
        }
    }
}

internal suspend fun CoroutineScope.runReview(
    thread: DiscussionThread?,
    paginator: DiscussionPaginator,
    other: DiscussionPaginator,
    filters: SyncMap<Long, Boolean?>,
    text: String,
    sort: String,
    pullNumber: Int,
    state: StateHolder<Any?>,
) {
    // With no thread there is nothing to reload, and state is left untouched.
    thread ?: return
    // The paginator restarts from a query built from text, sort and pullNumber and is seeded with
    // the thread's comments.
    paginator.restart(DiscussionQuery(text, sort, pullNumber, 0, null), thread.comments)
    other.refresh()
    state.value = null
    filters.clear()
}

internal suspend fun CoroutineScope.runMemberships(
    repo: Repo,
    account: StarListAccount,
    stateMemberships: StateHolder<RepositoryListMemberships?>,
    stateNames: StateHolder<Set<String>>,
    stateSelected: StateHolder<Set<String>>,
    stateStatus: StateHolder<String?>,
    error: StateHolder<String?>,
) {
    try {
        val state = UserLists.memberships(account, repo.owner.login, repo.name)
        // Results only apply to the session and login they were requested for.
        if (Session.generation == account.generation) {
            if (!account.login.equals(Session.login, ignoreCase = true)) return
            stateMemberships.value = state
            // Both the names and the selection start as the fetched membership set.
            stateNames.value = state.memberships
            stateSelected.value = state.memberships
            stateStatus.value = null
        }
    } catch (cause: CancellationException) {
        throw cause
    } catch (e: Exception) {
        error.value = describeError(e)
    }
}

/**
 * Emits the animator duration scale each time [changes] delivers a signal, keeping
 * [observer] registered for as long as the collection runs.
 */
internal suspend fun FlowCollector<Float>.runObserve(
    resolver: ContentResolver,
    uri: Uri,
    observer: ContentObserver,
    changes: Channel<Unit>,
    context: Context,
) {
    // The observer is registered before the loop and unregistered in finally, so it is removed on
    // completion, failure or cancellation.
    resolver.registerContentObserver(uri, false, observer)
    try {
        for (change in changes) {
            // The scale defaults to 1f when the setting is absent.
            val scale = Settings.Global.getFloat(
                context.contentResolver,
                Settings.Global.ANIMATOR_DURATION_SCALE,
                1f,
            )
            // Each signal produces exactly one emission of the current scale, and the signal's own
            // value is ignored.
            emit(scale)
        }
    } finally {
        resolver.unregisterContentObserver(observer)
    }
}
