/*
 * Wires a widget session's value flow into a shortcut block and runs the save actions for star
 * lists, drafts and subscription settings. Each save function does its work and reports success
 * through callbacks. On failure it puts the exception's message into the snackbar state and
 * rethrows cancellation. In every case its finally block clears the submitting flag.
 * ActionCoroutine captures saveStarList's arguments so it can be invoked later as a suspend
 * function.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") // TimeoutOptions is glance's internal, read by its library case (the session worker loop)
package app.sync2

import ad.e
import ad.i0_2
import android.content.Context
import androidx.compose.runtime.MutableState
import app.dispatch.errorMessage
import app.navigation.NavigationTarget
import app.navigation.WidgetSession
import app.ui4.StarListSaveJob
import com.pelbevex.data.DraftController
import com.pelbevex.data.DraftValue
import com.pelbevex.data.LocalStarListsStore
import com.pelbevex.data.Repo
import com.pelbevex.data.Session
import com.pelbevex.data.StarListAccount
import com.pelbevex.data.SubscriptionMode
import com.pelbevex.data.SubscriptionSettings
import g2.c2_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import g2.*
import androidx.glance.session.TimeoutOptions

internal suspend fun CoroutineScope.collectValueFlow(
    composeHolder: c2_2,
    widgetSession: WidgetSession,
    valueFlow: i0_2,
    context: Context,
    navigationTarget: NavigationTarget,
    setShortcutVisible: SetShortcutVisibleAction,
    timeoutOptions: TimeoutOptions,
) {
    // Last seen state, shared with the collector so it can tell new states apart.
    var lifecycleState = composeHolder.a
    // Both lambdas close over the same local var, so a state stored through setState is what later
    // currentState calls return.
    composeHolder.v.e(
        shortcutBlock(
            composeHolder = composeHolder,
            currentState = {
                lifecycleState
            },
            setState = { newState ->
                lifecycleState = newState
            },
            widgetSession = widgetSession,
            valueFlow = valueFlow,
            context = context,
            navigationTarget = navigationTarget,
            setShortcutVisible = setShortcutVisible,
            timeoutOptions = timeoutOptions,
            scope = this
        )
    )
}

internal suspend fun saveStarList(
    onSaved: () -> Unit,
    localStore: LocalStarListsStore,
    selectedStarsMutator: StarListAccount,
    starLists: Repo,
    labels: Set<String>,
    currentSession: MutableState<Session?>,
    showSnackbar: MutableState<String?>,
    submitting: MutableState<Boolean>,
) {
    try {
        // The job is cast to a suspend lambda and invoked with the IO scope as receiver;
        // withContext suspends until it finishes.
        withContext(Dispatchers.IO) {
            (StarListSaveJob(
                localStore,
                selectedStarsMutator,
                starLists,
                labels,
                currentSession,
                null,
            ) as suspend CoroutineScope.() -> Any?).invoke(this)
        }
        // Reached only if the job completed without throwing.
        onSaved()
    } catch (cancellationException: CancellationException) {
        // Caught ahead of Exception so cancelling the caller is not shown as an error message.
        throw cancellationException
    } catch (exception: Exception) {
        showSnackbar.value = exception.errorMessage()
    } finally {
        // Runs on success, failure and cancellation, so submitting is reset in all three cases.
        submitting.value = false
    }
}

internal suspend fun saveDraft(
    idToUpdate: String,
    idToUpdateParam: String,
    valueToUpdate: String,
    localStore: DraftController,
    onUpdateFinished: suspend (String, String, String) -> Unit,
    showSnackbar: MutableState<String?>,
    submitting: MutableState<Boolean>,
) {
    try {
        val draftValue = DraftValue(idToUpdate, idToUpdateParam, valueToUpdate)
        localStore.update(draftValue)
        // The callback takes value, id, param, unlike DraftValue's id, param, value order.
        onUpdateFinished.invoke(valueToUpdate, idToUpdate, idToUpdateParam)
        // If the callback throws, the draft stays updated but is not marked submitted.
        localStore.submitted(draftValue)
    } catch (cancellationException: CancellationException) {
        throw cancellationException
    } catch (exception: Exception) {
        showSnackbar.value = exception.errorMessage()
    } finally {
        submitting.value = false
    }
}

/**
 * The receiver holds the login and the session generation the settings were opened for;
 * the change is only applied and reported while that session is still the current one.
 */
internal suspend fun Pair<String, Int>.setSubscription(
    repositoryId: String,
    aliasKey: String,
    target: SubscriptionMode,
    onDraftChange: (SubscriptionMode) -> Unit,
    onClose: () -> Unit,
    showSnackbar: MutableState<String?>,
    submitting: MutableState<Boolean>,
) {
    try {
        // For receiver ("u", 3), an account switch that raises the generation to 4 fails here with
        // IllegalStateException, which becomes the snackbar message.
        check(Session.login == first && Session.generation == second && Session.token != null) {
            "账号已切换，请重新打开订阅设置".trim()
        }
        SubscriptionSettings.set(repositoryId, aliasKey, target)
        // Rechecked without the token rule: if the account changed during set, the write stands
        // but the callbacks are skipped.
        check(Session.login == first && Session.generation == second) {
            "账号已切换，旧账号的订阅结果不再更新当前页面".trim()
        }
        onDraftChange(target)
        onClose()
    } catch (cancellationException: CancellationException) {
        throw cancellationException
    } catch (exception: Exception) {
        showSnackbar.value = exception.errorMessage()
    } finally {
        submitting.value = false
    }
}

/**
 * [saveStarList] in the compiled form its launcher builds (its eight captures in order, a continuation, the kind), as
 * a repository's device lists are saved (app.ui3.CapturedAction's last kind builds kind 3, the only kind built so).
 */
class ActionCoroutine(
    private val onSaved: () -> Any?,
    private val localStore: LocalStarListsStore,
    private val account: StarListAccount,
    private val repo: Repo,
    private val labels: Set<*>,
    private val currentLists: MutableState<*>,
    private val error: MutableState<*>,
    private val submitting: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * These casts are unchecked, so a wrongly typed capture fails only where saveStarList uses it;
     * onSaved's result is discarded.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) = saveStarList(
        { onSaved() }, localStore, account, repo, labels as Set<String>, currentLists as MutableState<Session?>,
        error as MutableState<String?>, submitting as MutableState<Boolean>,
    )
}
