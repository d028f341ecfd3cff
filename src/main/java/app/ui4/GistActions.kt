package app.ui4

import android.content.Context
import androidx.compose.runtime.MutableState
import app.dispatch.launchRequest
import app.nav.Api2
import app.nav.AnyTaskRunner
import app.nav.NavigationController
import app.ui3.SettingsToggle

/**
 * The gist's star button (GistActionBar): stars the gist [gistId] when [starred] is false and unstars it when
 * true, while [busy] guards against a second tap; once GitHub took it, [changes] counts one more change, on which
 * the gist screen asks GitHub for the star again. Nothing happens while the state is unknown.
 */
@Suppress("UNCHECKED_CAST")
internal fun toggleGistStar(
    starred: Boolean?, api: Api2, changes: MutableState<Int>, busy: MutableState<Boolean>, context: Context,
    navigator: NavigationController, gistId: String,
) {
    if (starred == null || busy.value) return
    busy.value = true
    api.launchRequest<Any?>(SettingsToggle(context, busy as MutableState<Any?>, 4), {
        busy.value = false
        changes.value = changes.value + 1
    }, SocialActionLambda(gistId, !starred, 1))
}

/** The gist menu's "edit" entry: opens the editor on the gist (NavigationAction kind 2). */
internal fun openGistEditor(navigator: NavigationController, gistId: String) = NavigationAction(navigator, gistId, 2).invoke()

/** The gist menu's "fork" entry: forks the gist and opens the fork (GithubActionLambda kind 4). */
internal fun forkGist(api: Api2, forking: MutableState<Boolean>, context: Context, navigator: NavigationController, gistId: String) {
    GithubActionLambda(api, forking, context, navigator, gistId, 4).invoke()
}

/** The gist menu's "refresh" entry: loads the gist, its star and its comments again. */
internal fun refreshGist(gist: AnyTaskRunner, starred: AnyTaskRunner, comments: AnyTaskRunner) {
    gist.refresh(true)
    starred.refresh(true)
    comments.refresh(true)
}
