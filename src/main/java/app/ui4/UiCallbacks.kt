/*
 * Factories that capture screen state and return small lambdas for list content, semantics,
 * keyboard actions, navigation, pickers, filtering and completion hooks. Each call builds a fresh
 * closure, and state changes or navigation happen only when the returned lambda runs. UiCallbacks
 * wraps three of them behind a kind tag with untyped arguments and casts those arguments back when
 * invoked.
 */
package app.ui4

import android.os.Handler
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import com.pelbevex.data.CommitFile
import com.pelbevex.data.GitHubStarList
import com.pelbevex.data.Notification
import com.pelbevex.data.Repo
import com.pelbevex.data.ShortcutSlot
import com.pelbevex.data.WorkflowInput
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.i18n.translate
import app.nav.Api2 as AppState
import app.ui4.NotificationState as NotificationsState
import app.nav.NavigationController as BottomNavigator
import app.nav.Repo as RepoRoute
import app.nav.StarLists as StarListRoute
import app.ui3.DiffLine
import app.diff.ChangedFile as FilePatch
import app.ui4.SuggestionDraft as ReviewCommentTarget
import app.ui4.HomeShortcut as ShortcutAction
import app.ui4.reasonFilters as notificationReasonTabs
import app.ui4.DeviceAuthFlow as DeviceLoginViewModel

import java.util.ArrayList

/**
 * Rows are keyed by filename, which lazy lists require to be unique, so two files with the same
 * name would throw; a spacer item always ends the list.
 */
internal fun pullPickerCallback(commits: List<CommitFile>, navigator: BottomNavigator): LazyListScope.() -> Unit = {
    items(commits, key = { it.filename }) { file ->
        CommitFileRow(file, navigator)
    }
    item { ListBottomSpacer() }
}

/**
 * The translated hide or show word is chosen from slot.visible, and the shortcut title is appended
 * directly with no separator.
 */
internal fun shortcutWizardCallback(slot: ShortcutSlot, shortcut: ShortcutAction): SemanticsPropertyReceiver.() -> Unit = {
    contentDescription = translate(if (slot.visible) "隐藏" else "显示") + shortcut.title
}

internal fun starListCallback(login: String, navigator: BottomNavigator): (GitHubStarList) -> Unit = {
    navigator.navigate(StarListRoute(login, it.id))
}

internal fun deviceAuthRequestCallback(viewModel: DeviceLoginViewModel, token: State<String>): KeyboardActionScope.() -> Unit = {
    if (!token.value.isBlank()) {
        viewModel.signInWithToken(token.value)
    }
}

/**
 * Two of the callbacks above as objects, picked by kind, in the form the Java screens build them:
 * kind 1 the shortcut row's semantics ([shortcutWizardCallback]), kind 3 the token field's
 * keyboard action ([deviceAuthRequestCallback]), kind 6 a pull request file's diff line tap ([diffLineCommentCallback]).
 */
internal class UiCallbacks(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?) {
        // Kinds 1 and 6 are matched exactly and every other kind takes the keyboard-action branch;
        // each branch casts first, second and the receiver unchecked, so a mismatched combination
        // throws ClassCastException.
        when (kind) {
            1 -> shortcutWizardCallback(first as ShortcutSlot, second as ShortcutAction)(receiver as SemanticsPropertyReceiver)
            6 -> diffLineCommentCallback(first as FilePatch, second as MutableState<ReviewCommentTarget?>)(receiver as DiffLine)
            else -> deviceAuthRequestCallback(first as DeviceLoginViewModel, second as State<String>)(receiver as KeyboardActionScope)
        }
    }
}

/**
 * The lambda ignores its AppState argument and refreshes on the captured appState's
 * coroutineScope, returning the Job so the caller can cancel or join it.
 */
internal fun notificationsRefreshCallback(appState: AppState, notifications: NotificationsState): (AppState) -> Job = {
    appState.coroutineScope.launch { notifications.refresh(appState) }
}

/**
 * Dismissed ids are always hidden; tab 0 keeps every other notification, and any other tab keeps
 * only those whose reason equals that tab entry's first component.
 */
internal fun notificationFilterCallback(notifications: NotificationsState, selectedTab: MutableIntState): (Notification) -> Boolean = {
    it.id !in notifications.dismissedIds &&
            (selectedTab.intValue == 0 || notificationReasonTabs[selectedTab.intValue].first == it.reason)
}

/**
 * Deleted lines ('-') anchor to the old line number on side LEFT; added and context lines anchor
 * to the new line number on side RIGHT.
 */
internal fun diffLineCommentCallback(patch: FilePatch, commentTarget: MutableState<ReviewCommentTarget?>): (DiffLine) -> Unit = { line ->
    val text = line.content
    commentTarget.value =
        if (line.prefix == '-') ReviewCommentTarget(patch.file.filename, line.oldLineNumber, "LEFT", text)
        else ReviewCommentTarget(patch.file.filename, line.newLineNumber, "RIGHT", text)
}

/**
 * Binds the file so a plain checked-state callback can report which file was toggled.
 */
internal fun toggleCallback(onToggle: (CommitFile, Boolean) -> Unit, file: CommitFile): (Boolean) -> Unit = { checked ->
    onToggle(file, checked)
}

/**
 * The dialog is closed before navigating, and the route is built from the chosen repo's owner
 * login and name.
 */
internal fun repoPickerCallback(showDialog: MutableState<Boolean>, navigator: BottomNavigator): (Repo) -> Unit = { forked ->
    showDialog.value = false
    navigator.navigate(RepoRoute(forked.owner.login, forked.name))
}

/**
 * The index selects from input.options directly, so it must be within that list.
 */
internal fun inputPickerCallback(onSelect: (String) -> Unit, input: WorkflowInput): (Int) -> Unit = { index ->
    onSelect(input.options[index])
}

/**
 * Index 0 always yields an empty string, whatever values[0] holds; any other index passes
 * values[index].
 */
internal fun valuePickerCallback(onSelect: (String) -> Unit, values: ArrayList<String>): (Int) -> Unit = { selectedIndex ->
    onSelect(if (selectedIndex == 0) "" else values[selectedIndex])
}

// Remembers where the first match starts and where the last one ends; the matched text is stripped.
internal fun spanCallback(start: Ref.IntRef, end: Ref.IntRef): (MatchResult) -> CharSequence = { match ->
    if (start.element == -1) start.element = match.range.first
    end.element = match.range.last + 1
    ""
}

/**
 * The shape fits a completion handler: whatever the cause, including null, every pending post of
 * block is removed from handler.
 */
internal fun handleCallback(handler: Handler, block: Runnable): (Throwable?) -> Unit = {
    handler.removeCallbacks(block)
}
