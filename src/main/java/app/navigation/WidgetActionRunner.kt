/*
 * Runs the suspending work behind widget and profile actions, with no state shared between calls.
 * Widget work first makes sure a Glance session exists for the widget id, then gives the caller's
 * block that session and whether it was already running. Star-list creation reports its outcome
 * through the Compose states passed in. Release loading joins one required repository fetch with
 * optional lookups into a RepoReleaseState.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE") // AppWidgetSession is glance's internal, read by its library case (runSession)
package app.navigation

import android.content.Context
import android.os.Bundle
import android.support.v4.media.session.b_2

import androidx.compose.runtime.MutableState
import androidx.glance.appwidget.AppWidgetSession

import app.dispatch.errorMessage
import androidx.glance.session.SessionManagerScope as SessionManager
import app.ui4.ProfileComposables
import app.ui4.RepoReleaseState
import androidx.glance.appwidget.GlanceAppWidget as WidgetProvider
import androidx.glance.appwidget.AppWidgetId as WidgetId

import com.pelbevex.data.GitHub
import com.pelbevex.data.Session
import com.pelbevex.data.StarListAccount
import com.pelbevex.data.UserLists

import java.util.concurrent.CancellationException

class WidgetActionRunner {

    // Starts the widget's session when it is not running yet, then passes it to the block
    // together with whether it had already been running.
    suspend fun <T> runCreate(
        context: Context,
        scope: SessionManager,
        widgetId: WidgetId,
        widget: WidgetProvider,
        bundle: Bundle,
        block: suspend (SessionManager, AppWidgetSession, Boolean) -> T
    ): T {
        // The session key is built from the widget's numeric id through b_2.S, and getSession
        // below uses the same key, so both calls address one session.
        val wasRunning = scope.isSessionRunning(context, b_2.S(widgetId.appWidgetId))
        if (!wasRunning) {
            // Only a new session receives this bundle, because a session that is already running
            // is reused as it is.
            scope.startSession(context, AppWidgetSession(widget, widgetId, bundle))
        }
        val session = scope.getSession(b_2.S(widgetId.appWidgetId)) as AppWidgetSession
        return block(scope, session, wasRunning)
    }

    // Creates a star list; closes the dialog on success, shows the error otherwise,
    // and always clears the loading state.
    suspend fun createList(
        login: String,
        name: String,
        description: String,
        isPrivate: Boolean,
        dialogVisible: MutableState<Boolean>,
        error: MutableState<String?>,
        loading: MutableState<Boolean>
    ) {
        try {
            UserLists.create(StarListAccount(login, Session.generation), name, description, isPrivate)
            dialogVisible.value = false
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that the coroutine stops instead of being shown as an
            // error, and the finally block still resets loading.
            throw e
        } catch (e: Exception) {
            error.value = errorMessage(e)
        } finally {
            loading.value = false
        }
    }

    suspend fun runRelease(owner: String, name: String, releaseId: Long?, flag: Boolean): RepoReleaseState {
        // Unlike the lookups that follow, a failed repository fetch is not caught and propagates
        // to the caller.
        val repo = GitHub.repo(owner, name, flag)

        val release = releaseId?.let { id ->
            GitHub.release(owner, name, id)
        }
        // A failed latest-release lookup, like a missing one, leaves latest null instead of
        // failing the whole state.
        val latest = runCatching {
            GitHub.latestRelease(owner, name, true)?.id
        }.getOrNull()

        // If fetching the tags fails, the state gets an empty list.
        val tags = runCatching {
            ProfileComposables.fetchAllTags(owner, name, flag)
        }.getOrDefault(emptyList())

        return RepoReleaseState(repo, release, latest, tags)
    }
}
