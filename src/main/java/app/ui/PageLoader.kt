package app.ui

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import app.navigation.NavigationOwner
import app.nav.LoadType
import app.nav.PageResult
import app.nav.AnyPagedSource as PagedSource
import app.ui4.DeviceAuthFlow as TaskTracker
import app.dispatch.errorMessage as describeError
import com.pelbevex.data.Session
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

/** Loads page [pageIndex] through the owner's page store. */
class PageLoader(private val owner: NavigationOwner, private val context: Context, private val pageIndex: Int) {

    suspend fun loadPage(scope: CoroutineScope) {
        owner.pageStore.load(context, pageIndex)
    }
}

/** Animates [animatable] to [target] with the spec [item] holds at the time of the call. */
suspend fun animateToTarget(animatable: Animatable<Int, AnimationVector1D>, target: Int, item: AnimatedItem) {
    animatable.animateTo(target, item.spec)
}

/**
 * Loads [page] from [source], preferring its cached loader when that yields a result.
 * Fails with a cancellation when the signed-in account changed since [source] was made.
 */
suspend fun loadPageResult(source: PagedSource, page: Int, loadType: LoadType): PageResult {
    // Checked before any load so a page requested under a previous account is never served, even
    // from cache.
    if (Session.generation != source.generation) {
        throw CancellationException("Account changed")
    }
    // A null loader or a null result from it both fall through to the full load below.
    source.loadCached?.invoke(page, loadType == LoadType.Refresh)?.let { return it }
    val items = source.load(page, loadType == LoadType.Refresh)
    return PageResult(items)
}

/**
 * Runs [block] for request [requestId]. Only while that request is still the tracker's
 * current one does a failure set its error and does the end reset its state.
 */
internal suspend fun runTracked(block: suspend () -> Unit, requestId: Int, tracker: TaskTracker) {
    try {
        block()
    } catch (e: CancellationException) {
        // Rethrown so cancellation, including the account-change case, is not recorded as an
        // error.
        throw e
    } catch (e: Exception) {
        // A failure from a request that a newer one has replaced leaves the newer request's error
        // alone.
        if (requestId == tracker.requestId) {
            tracker.error.value = describeError(e)
        }
    } finally {
        // Runs on success, failure and cancellation alike, but only the current request may clear
        // shared state.
        if (requestId == tracker.requestId) {
            tracker.activeItem = null
            tracker.isBusy = false
            tracker.isCancelling = false
            tracker.status = null
            tracker.startedAt = 0L
        }
    }
}
