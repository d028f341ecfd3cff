/*
 * Renders a discussion thread screen as a Compose content lambda whose kind picks one of two roles
 * that share the same captured state. The kind-0 instance builds a kind-1 instance and passes it
 * to TaskStateContent as the body. The kind-1 instance draws the comment list from a cached
 * DiscussionContent lambda. While replyState holds true, it also shows a reply form whose draft
 * key, title and callbacks come from the same holders. Every MutableState holder is passed by
 * reference, so both instances and the lambdas they build read and write the same state.
 */
package app.ui4

import android.content.Context

import com.pelbevex.data.Discussion
import com.pelbevex.data.DiscussionAuthor
import com.pelbevex.data.DiscussionComment
import com.pelbevex.data.DiscussionRepository
import com.pelbevex.data.DiscussionThread
import com.pelbevex.data.Session
import app.i18n.translate
import app.i18n.translateFormat
import app.nav.Api2 as InitializationStatus
import app.nav.NavigationController
import app.nav.AnyTaskRunner as TaskRunner
import app.ui3.TaskStateContent
import app.theme.ThemeColors

import java.util.Locale
import g2.*
import x2.d

// kind 0 wraps the screen body in the task state container, kind 1 renders the loaded discussion thread.
class DiscussionContent3 private constructor(val kind: Int, val taskRunner: TaskRunner, val signedIn: Boolean, val colors: ThemeColors, val replyState: androidx.compose.runtime.MutableState<Boolean>, val context: Context, val title: String, val initStatus: InitializationStatus, val navigator: NavigationController, val owner: String, val repoName: String, val threadState: DiscussionPaginator, val selectedComment: androidx.compose.runtime.MutableState<*>, val commentState: RepliesState, val threadIndex: Int, val commentValue: androidx.compose.runtime.MutableState<DiscussionComment?>, val replyValue: androidx.compose.runtime.MutableState<*>, val expandedValue: androidx.compose.runtime.MutableState<*>, val listState: v2.w_2, val scrollState: v2.w_2, val draftState: androidx.compose.runtime.MutableState<*>, val submitState: androidx.compose.runtime.MutableState<*>, val errorState: androidx.compose.runtime.MutableState<*>) : Function3<Any?, Any?, Any?, Any> {

    /**
     * Both secondary constructors take the same values and differ only in where taskRunner sits.
     * Leading with taskRunner gives kind 0 and leading with signedIn gives kind 1, so reordering
     * arguments at a call site changes which branch invoke runs.
     */
    constructor(taskRunner: TaskRunner, signedIn: Boolean, colors: ThemeColors, replyState: androidx.compose.runtime.MutableState<Boolean>, context: Context, title: String, initStatus: InitializationStatus, navigator: NavigationController, owner: String, repoName: String, threadState: DiscussionPaginator, selectedComment: androidx.compose.runtime.MutableState<*>, commentState: RepliesState, threadIndex: Int, commentValue: androidx.compose.runtime.MutableState<DiscussionComment?>, replyValue: androidx.compose.runtime.MutableState<*>, expandedValue: androidx.compose.runtime.MutableState<*>, listState: v2.w_2, scrollState: v2.w_2, draftState: androidx.compose.runtime.MutableState<*>, submitState: androidx.compose.runtime.MutableState<*>, errorState: androidx.compose.runtime.MutableState<*>) : this(0, taskRunner, signedIn, colors, replyState, context, title, initStatus, navigator, owner, repoName, threadState, selectedComment, commentState, threadIndex, commentValue, replyValue, expandedValue, listState, scrollState, draftState, submitState, errorState)

    constructor(signedIn: Boolean, colors: ThemeColors, replyState: androidx.compose.runtime.MutableState<Boolean>, context: Context, title: String, initStatus: InitializationStatus, taskRunner: TaskRunner, navigator: NavigationController, owner: String, repoName: String, threadState: DiscussionPaginator, selectedComment: androidx.compose.runtime.MutableState<*>, commentState: RepliesState, threadIndex: Int, commentValue: androidx.compose.runtime.MutableState<DiscussionComment?>, replyValue: androidx.compose.runtime.MutableState<*>, expandedValue: androidx.compose.runtime.MutableState<*>, listState: v2.w_2, scrollState: v2.w_2, draftState: androidx.compose.runtime.MutableState<*>, submitState: androidx.compose.runtime.MutableState<*>, errorState: androidx.compose.runtime.MutableState<*>) : this(1, taskRunner, signedIn, colors, replyState, context, title, initStatus, navigator, owner, repoName, threadState, selectedComment, commentState, threadIndex, commentValue, replyValue, expandedValue, listState, scrollState, draftState, submitState, errorState)

    /**
     * Arguments are untyped and cast per kind: kind 0 expects padding, the composer and an Int
     * flag word, while kind 1 expects a DiscussionThread and the composer and never reads the
     * third argument. The result is always Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, composerArg: Any?, changedArg: Any?): Any {
        when (kind) {
            0 -> {
                val padding = first as i1.o1_2
                val composer = composerArg as g2.i0_2
                var changed = changedArg as Int
                // If the bits under 6 are clear, they are filled from the padding check: 4 when
                // composer.f(padding) is true, else 2. For example, changed = 0 with a reported
                // change becomes 4.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(padding)) 4 else 2)
                }
                // The second argument is false only when the bits under 0x13 equal exactly 18.
                // With changed = 4, (4 and 0x13) = 0, so the body is built; changed = 18 gives
                // false and leads to composer.U() instead.
                if (composer.R(changed and 1, (changed and 0x13) != 18)) {
                    val modifier = i1.d_2.x(x2.n_2.a, padding)
                    val runner = taskRunner
                    // A fresh kind-1 instance carrying the same state holders becomes the content
                    // handed to TaskStateContent through r2.i.d.
                    val content = DiscussionContent3(signedIn, colors, replyState, context, title, initStatus, runner, navigator, owner, repoName, threadState, selectedComment, commentState, threadIndex, commentValue,
                            replyValue, expandedValue, listState, scrollState, draftState, submitState, errorState)
                    TaskStateContent(runner, modifier, r2.i.d(935140970, content, composer), composer, 384)
                } else {
                    composer.U()
                }
            }
            else -> {
                val thread = first as DiscussionThread
                val composer = composerArg as g2.i0_2
                val discussion: Discussion = thread.discussion
                val repository: DiscussionRepository = thread.repository
                // Reply access needs all three conditions: signed in, a non-null Session.token and
                // an unexpired session; canReply also depends on the discussion and its
                // repository.
                val hasAccess = signedIn && Session.token != null && !Session.authExpired
                val canReply = discussion.canReply(repository, hasAccess)
                val isAnswerable = discussion.category.isAnswerable
                val listModifier = i1.c2_2.c
                // Using `or` rather than `||` runs every call here on each pass, even after one
                // returns true. The holders from commentValue through errorState are not compared,
                // so a reused list lambda keeps the ones it was built with.
                val invalid = composer.f(discussion) or composer.f(colors) or composer.g(canReply) or
                        composer.f(replyState) or composer.h(context) or composer.f(title) or
                        composer.h(initStatus) or composer.h(thread) or composer.g(isAnswerable) or
                        composer.h(taskRunner) or composer.h(navigator) or composer.f(owner) or
                        composer.f(repoName) or composer.h(threadState) or composer.f(selectedComment) or
                        composer.h(commentState)
                var listContent = composer.O()
                val empty = g2.m_2.a
                // The list lambda is rebuilt and stored back only when an input was reported
                // changed or the value read back is the `empty` marker; otherwise the earlier
                // lambda is reused.
                if (invalid || listContent === empty) {
                    listContent = DiscussionContent(thread, threadState, discussion, colors, canReply, replyState, context, title, commentValue, replyValue, expandedValue, listState, scrollState, initStatus,
                            isAnswerable, draftState, navigator, owner, repoName, taskRunner, submitState, errorState, commentState, selectedComment)
                    composer.m0(listContent)
                }
                k2.a_2.b(listModifier, null, null, null, null, null, false, null, listContent as Function1<Any?, Unit>, composer, 6, 510)
                // Each branch calls composer.b0 with its own key and then composer.p(false), so
                // the two calls stay paired whichever branch runs.
                if (replyState.value) {
                    composer.b0(1635078823)
                    // Locale.ROOT keeps lowercasing independent of the device locale, so the same
                    // owner and repository always give the same draft key.
                    val locale = Locale.ROOT
                    val str = owner.lowercase(locale)
                    val str_1 = repoName.lowercase(locale)
                    val commentId = commentValue.value?.id ?: "root"
                    // For owner "Foo", repoName "Bar", threadIndex 3 and no selected comment, this
                    // gives "discussion:foo/bar:3:root". Selecting a comment replaces "root" with
                    // its id, so each reply target keeps its own draft.
                    val draftKey = "discussion:$str/$str_1:$threadIndex:$commentId"
                    val author: DiscussionAuthor? = commentValue.value?.author
                    val login = author?.login
                    // The title names the selected comment's author when a login is present; with
                    // no selected comment or no login, it falls back to the plain translated
                    // string.
                    val replyTitle = if (login != null) {
                        translateFormat("\u56de\u590d @{0}", login)
                    } else {
                        translate("\u56de\u590d\u8ba8\u8bba")
                    }
                    val repo = "$owner/$repoName"
                    val stateChanged = composer.f(replyState)
                    var onDismiss = composer.O()
                    if (stateChanged || onDismiss === empty) {
                        // The dismiss callback is rebuilt only when the replyState holder changes;
                        // it is given mode 7 of FlagResetAction.
                        onDismiss = FlagResetAction(replyState, 7)
                        composer.m0(onDismiss)
                    }
                    // commentValue is handed to the submit callback as the holder itself and is
                    // not among the inputs compared here.
                    val submitChanged = composer.h(initStatus) or composer.h(thread) or composer.f(discussion) or composer.g(canReply) or composer.f(replyState) or
                            composer.h(taskRunner) or composer.h(navigator) or composer.f(owner) or composer.f(repoName)
                    var onSubmit = composer.O()
                    if (submitChanged || onSubmit === empty) {
                        val submit = SubmitDiscussionReply(initStatus, navigator, owner, repoName, thread, discussion, canReply, commentValue, replyState, taskRunner, null)
                        composer.m0(submit)
                        onSubmit = submit
                    }
                    // onDismiss and onSubmit hold the result of composer.O() or the freshly built
                    // object, hence the casts to function types.
                    DiscussionSubmit(draftKey, replyTitle, canReply, onDismiss as Function0<Unit>, repo, null, null, onSubmit as Function4<Any?, Any?, Any?, Any?, Any?>, composer, 0, 96)
                    composer.p(false)
                } else {
                    composer.b0(1635847096)
                    composer.p(false)
                }
            }
        }
        return Unit
    }
}
