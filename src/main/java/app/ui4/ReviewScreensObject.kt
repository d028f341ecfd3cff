package app.ui4

import androidx.compose.runtime.Composable
import com.pelbevex.data.BodySegment
import com.pelbevex.data.ReviewComment

/**
 * The review screens' helpers that their callers name as `ReviewScreens.x`.
 */
object ReviewScreens {
    /**
     * Whether [entry]'s thread shows expanded: a stored toggle always wins; without one, a thread
     * starts expanded only while it is neither resolved nor outdated (the rule of
     * ReviewScreens.kt's isThreadExpanded).
     */
    @JvmStatic
    fun isExpanded(reviewed: Map<Long, Boolean>, entry: ReviewCommentEntry): Boolean =
        reviewed[entry.comment.id] ?: (!entry.comment.resolved && !entry.comment.outdated)

    /** ReviewScreens.kt's review comment ([app.ui4.showReviewComment]), as its restart (ReviewCommentAction) names it. */
    @JvmStatic
    @Composable
    fun showReviewComment(
        c: ReviewComment,
        repoFullName: String,
        baseUrl: String,
        contextLines: List<String>?,
        onApplySuggestion: (BodySegment.Suggest) -> Unit,
    ) = app.ui4.showReviewComment(c, repoFullName, baseUrl, contextLines, onApplySuggestion)

    /**
     * ReviewScreens.kt's review thread ([app.ui4.showReviewThread]) in compiled form, as its restart
     * (app.ui4.ContentLambda2) calls it: one changed int although the composable has eleven parameters.
     */
    @JvmStatic
    fun showReviewThread(
        owner: String,
        repo: String,
        thread: ReviewCommentEntry,
        suggestions: List<String>?,
        expanded: Boolean,
        onToggleExpanded: () -> Unit,
        onReply: () -> Unit,
        onResolve: ((ReviewCommentEntry) -> Unit)?,
        onEdit: (ReviewComment) -> Unit,
        onDelete: (ReviewComment) -> Unit,
        onApplySuggestion: (BodySegment.Suggest) -> Unit,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) = compiled.composed(composer, changed) {
        app.ui4.showReviewThread(owner, repo, thread, suggestions, expanded, onToggleExpanded, onReply, onResolve, onEdit, onDelete, onApplySuggestion)
    }

    /** ReviewScreens.kt's [app.ui4.diffLineLabels], as the pull request files' rows read a line's thread keys. */
    @JvmStatic
    fun diffLineLabels(line: app.ui3.DiffLine): List<String> = app.ui4.diffLineLabels(line)

    /**
     * ReviewScreens.kt's thread of a pull request file ([app.ui4.showReviewThreadItem]) in compiled form, as the
     * files' diff rows (RepoListContent, ContributorSectionContent) call it, with the list's merged actions: the
     * fold (app.background.DispatchLambda 28), reply, edit and delete (StateUpdater3 11, 12, 13), the resolve (null
     * without the right to it) and a suggestion's apply (input.ReplyLambda 5).
     */
    @JvmStatic
    fun showReviewThreadItem(
        owner: String,
        repo: String,
        file: app.diff.ChangedFile,
        expanded: Map<*, *>,
        onToggleExpanded: Function1<*, *>,
        onReply: Function1<*, *>,
        onResolve: Function2<*, *, *>?,
        onEdit: Function1<*, *>,
        onDelete: Function1<*, *>,
        onApplySuggestion: Function2<*, *, *>,
        thread: ReviewCommentEntry,
        composer: androidx.compose.runtime.Composer,
    ) = compiled.composed(composer, 0) {
        ReviewThreadCard(owner, repo, file, expanded, onToggleExpanded, onReply, onResolve, onEdit, onDelete, onApplySuggestion, thread)
    }

    /** ReviewScreens.kt's check run row ([app.ui4.showCheckRun]) in compiled form, as ListItemContent's last kind calls it. */
    @JvmStatic
    fun showCheckRun(run: com.pelbevex.data.CheckRun, onClick: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) =
        compiled.composed(composer, changed) { app.ui4.showCheckRun(run, onClick) }

    /**
     * ReviewScreens.kt's suggested change ([app.ui4.showSuggestion]: its lines against the [context] lines, and 应用建议
     * running [onApply]) in compiled form, as its restart (app.ui.screens.ComposeLambda's last kind) calls it.
     */
    @JvmStatic
    fun suggestion(
        s: com.pelbevex.data.Suggestion, context: List<String>?, onApply: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int,
    ) = compiled.composed(composer, changed) { app.ui4.showSuggestion(s, context, onApply) }

    /** ReviewScreens.kt's [app.ui4.openCheckDetails], as app.ui3.ClickAction (kinds 3 and 4) names it. */
    @JvmStatic
    fun openCheckDetails(context: android.content.Context, navigator: app.nav.NavigationController, detailsUrl: String?) =
        app.ui4.openCheckDetails(context, navigator, detailsUrl)

    /**
     * Restart entry named by app.ui3.MultiActionLambda's default kind: a number and a callback. No code of the app
     * builds that lambda, so this restart never runs and the body it would draw again is not known; it composes
     * nothing.
     */
    @JvmStatic
    fun showPendingReviewBanner(count: Int, changed: Int, composer: androidx.compose.runtime.Composer, onClick: Function0<*>?) =
        compiled.composed(composer, changed) {}
}
