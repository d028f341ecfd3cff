/*
 * Packs many small click handlers into one no-argument function object. The integer kind picks a
 * branch, and that branch casts the two stored values to what it needs, such as a
 * NavigationController, Context, state holder or callback. Branches push a screen, write a state
 * value, call a callback, copy, share or open text, or change home preferences. Pairing a kind
 * with values of the wrong types throws ClassCastException only when the handler is invoked.
 */
package app.ui4

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.nav.NavigationController
import app.nav.GistDetail
import app.nav.Repo as Repo2
import app.nav.Profile
import app.nav.Files as FileScreen
import app.nav.OrgScreen
import app.nav.ProjectDetail as OpenProjectEvent
import app.ui3.IssueUiUtils.copyText
import app.ui3.IssueUiUtils.openInBrowser
import app.ui3.IssueUiUtils.shareText
import app.ui3.IssueUiUtils.showToast
import app.i18n.Strings
import com.pelbevex.data.AppLog
import com.pelbevex.data.AppLogEntry
import app.diff.ChangedFile
import com.pelbevex.data.Comment
import com.pelbevex.data.ContactLink
import com.pelbevex.data.FavoriteRepo
import com.pelbevex.data.Gist
import com.pelbevex.data.GitHubStarList
import com.pelbevex.data.HomePrefs
import com.pelbevex.data.Issue
import com.pelbevex.data.IssueTemplate
import com.pelbevex.data.Notification
import com.pelbevex.data.Org
import com.pelbevex.data.PinnedRepo
import com.pelbevex.data.ProjectItem
import com.pelbevex.data.ProjectOption
import com.pelbevex.data.ProjectSummary
import com.pelbevex.data.Pull
import com.pelbevex.data.Review
import com.pelbevex.data.ReviewComment
import com.pelbevex.data.SavedSearch

internal class SwitchAction(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : () -> Unit {
    /**
     * Takes the controller last and swaps it into first, so callers can pass (kind, payload,
     * controller) and still reach the branches that read first as the NavigationController.
     */
    constructor(kind: Int, second: Any?, first: NavigationController) : this(kind, first, second)

    override fun invoke() {
        when (kind) {
    // Clears the Boolean state before popping, so the flag is already false by the time the pop
    // happens.
    0 -> {
        first as NavigationController
        second as MutableState<Boolean>
        second.value = false
        first.pop()
    }

    1 -> {
        first as NavigationController
        second as Gist
        first.pushScreen(GistDetail(second.id))
    }

    // Resets the shortcuts and shows a localized toast, then runs the callback, which sees the
    // preferences already reset.
    2 -> {
        first as Context
        second as () -> Unit
        HomePrefs.resetShortcuts()
        showToast(first, Strings.localize("已恢复默认入口"))
        second()
    }

    // Here first is the value and second is the state it is written to.
    3 -> {
        second as MutableState<SavedSearch?>
        second.value = first as SavedSearch
    }

    4 -> {
        first as FavoriteRepo
        second as () -> Unit
        HomePrefs.removeFavorite(first)
        second()
    }

    5 -> {
        first as (GitHubStarList?) -> Unit
        second as GitHubStarList
        first(second)
    }

    6 -> {
        first as (SavedSearch?) -> Unit
        second as SavedSearch
        first(second)
    }

    7 -> {
        first as NavigationController
        second as FavoriteRepo
        first.pushScreen(Repo2(second.owner, second.name))
    }

    8 -> {
        first as (Issue) -> Unit
        second as Issue
        first(second)
    }

    9 -> {
        first as Context
        second as Comment
        copyText(first, second.htmlUrl)
    }

    // A review with no user does nothing; otherwise this opens that user's profile.
    10 -> {
        first as NavigationController
        second as Review
        second.user?.let { first.pushScreen(Profile(it.login)) }
    }

    11 -> {
        first as IssueBundle
        second as MutableState<String?>
        second.value = first.issue.title
    }

    // Opens the head repo's files at the head ref with an empty path; a pull whose head repo is
    // null does nothing.
    12 -> {
        second as Pull
        first as NavigationController
        second.head.repo?.let { first.pushScreen(FileScreen(it.owner.login, it.name, "", second.head.ref)) }
    }

    13 -> {
        first as DeviceAuthFlow
        second as MutableState<String>
        first.start(second.value)
    }

    // Kinds 14 and 15 both export the entries through AppLog.export and share the text; 14
    // requires an ArrayList, while 15 accepts any List.
    14 -> {
        first as Context
        second as ArrayList<AppLogEntry>
        shareText(first, AppLog.export(second))
    }

    15 -> {
        first as Context
        second as List<AppLogEntry>
        shareText(first, AppLog.export(second))
    }

    16 -> {
        first as Context
        second as ContactLink
        openInBrowser(first, second.url)
    }

    17 -> {
        first as (IssueTemplate) -> Unit
        second as IssueTemplate
        first(second)
    }

    18 -> {
        second as MutableState<Notification?>
        second.value = first as Notification
    }

    // Uses the first notification's repository; an empty list throws NoSuchElementException from
    // first().
    19 -> {
        first as NavigationController
        second as List<Notification>
        first.pushScreen(Repo2(second.first().repository.owner.login, second.first().repository.name))
    }

    20 -> {
        first as NavigationController
        second as PinnedRepo
        first.pushScreen(Repo2(second.owner.login, second.name))
    }

    21 -> {
        first as NavigationController
        second as Org
        first.pushScreen(OrgScreen(second.login))
    }

    22 -> {
        first as NavigationController
        second as ProjectSummary
        first.pushScreen(OpenProjectEvent(second.id, second.title))
    }

    23 -> {
        second as MutableState<String?>
        second.value = (first as ProjectOption).id
    }

    24 -> {
        first as (ProjectItem) -> Unit
        second as ProjectItem
        first(second)
    }

    // Wraps the draft's code in a suggestion fence; with old text "x" and code "y", the field
    // becomes "x\n```suggestion\ny\n```".
    25 -> {
        first as SuggestionDraft
        second as MutableState<TextFieldValue>
        val suggestion = ("```suggestion\n" + first.code + "\n```")
        // The old text decides the join: blank text is replaced rather than appended to, so no
        // empty line comes before the block.
        val old = second.value.text
        // Appends the suggestion block and places the cursor at the end
        second.value = TextFieldValue(if (old.isBlank()) suggestion else "$old\n$suggestion", TextRange(Int.MAX_VALUE, Int.MAX_VALUE))
    }

    26 -> {
        first as Context
        second as ChangedFile
        copyText(first, second.file.filename)
    }

    27 -> {
        first as ChangedFile
        second as MutableState<SuggestionDraft?>
        second.value = SuggestionDraft(first.file.filename)
    }

    // Marks every file name true in the map, overwriting existing entries; files that share a name
    // leave one entry.
    28 -> {
        first as List<ChangedFile>
        second as SnapshotStateMap<String, Boolean>
        first.forEach { second.put(it.file.filename, true) }
    }

    else -> {
        // Every kind above 28 or below 0 lands here and treats the pair as a review comment and a
        // navigator.
        second as ReviewComment
        first as NavigationController
        second.user?.let { first.pushScreen(Profile(it.login)) }
    }
        }
    }
}
