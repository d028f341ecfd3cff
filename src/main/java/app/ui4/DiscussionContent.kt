/*
 * Adds the items of a lazy list in one of two layouts, picked by the constructor that built the
 * object: mode 0 for a discussion thread with its answer, comments and replies, and mode 1 for a
 * repository page. Both constructors fill the same loosely typed fields, so invoke casts each
 * field back to what its mode stored; source, for instance, is a CommentPager in mode 0 but a
 * ContentModel in mode 1. Every item is added through k1.g_2.b with content wrapped by r2.d_2.
 * Thread items carry string keys and repository items a null key. expandedIdState names the one
 * comment whose replies come from RepliesState.
 */
package app.ui4

import android.content.Context
import callbacks.CommentCallback
import com.pelbevex.data.Discussion
import com.pelbevex.data.DiscussionComment
import com.pelbevex.data.DiscussionThread
import com.pelbevex.data.Repo
import androidx.compose.runtime.MutableState
import app.nav.AnyTaskRunner as ContentModel
import app.nav.NavigationController as NavigationModel
import app.nav.Api2 as SharedModel
import app.theme.ThemeColors as AppColors
import app.ui3.ListIndexAccess as ListLambda
import k1.c

// Lazy list content: mode 0 lays out a discussion thread, mode 1 a repository page.
class DiscussionContent : (Any?) -> Any? {
    /**
     * Set to 0 by the thread constructor and 1 by the repository constructor; invoke treats every
     * value other than 0 as the repository layout.
     */
    val mode: Int
    /**
     * DiscussionThread in mode 0, Repo in mode 1.
     */
    val subject: Any
    /**
     * CommentPager in mode 0, the first ContentModel in mode 1.
     */
    val source: Any
    /**
     * Discussion in mode 0, the third ContentModel in mode 1.
     */
    val container: Any
    val colors: AppColors
    val primaryFlag: Boolean
    val firstState: MutableState<*>
    val context: Context
    val primaryText: String
    val secondState: MutableState<*>
    val thirdState: MutableState<*>
    val fourthState: MutableState<*>
    /**
     * A v2.w_2 holder in mode 0, the fourth ContentModel in mode 1.
     */
    val firstExtra: Any
    /**
     * A v2.w_2 holder in mode 0, the entries list in mode 1.
     */
    val secondExtra: Any
    val sharedModel: SharedModel
    val secondaryFlag: Boolean
    val fifthState: MutableState<*>
    val navigation: NavigationModel
    val secondaryText: String
    val extraText: String
    val model: ContentModel
    val sixthState: MutableState<*>
    val seventhState: MutableState<*>
    /**
     * RepliesState in mode 0, the second ContentModel in mode 1.
     */
    val secondarySource: Any
    /**
     * Holds the id of the comment whose replies are expanded, compared as a String? against each
     * comment id; mode 1 only hands it to RepoSectionsContent.
     */
    val expandedIdState: MutableState<*>

    /**
     * Stores the thread-layout arguments; the casts in the mode 0 branch of invoke depend on the
     * field each argument is placed in here.
     */
    constructor(
        thread: DiscussionThread,
        comments: CommentPager,
        discussion: Discussion,
        colors: AppColors,
        primaryFlag: Boolean,
        firstState: MutableState<*>,
        context: Context,
        primaryText: String,
        secondState: MutableState<*>,
        thirdState: MutableState<*>,
        fourthState: MutableState<*>,
        firstExtra: v2.w_2,
        secondExtra: v2.w_2,
        sharedModel: SharedModel,
        secondaryFlag: Boolean,
        fifthState: MutableState<*>,
        navigation: NavigationModel,
        secondaryText: String,
        extraText: String,
        model: ContentModel,
        sixthState: MutableState<*>,
        seventhState: MutableState<*>,
        replies: RepliesState,
        expandedIdState: MutableState<*>
    ) {
        mode = 0
        subject = thread
        source = comments
        container = discussion
        this.colors = colors
        this.primaryFlag = primaryFlag
        this.firstState = firstState
        this.context = context
        this.primaryText = primaryText
        this.secondState = secondState
        this.thirdState = thirdState
        this.fourthState = fourthState
        this.firstExtra = firstExtra
        this.secondExtra = secondExtra
        this.sharedModel = sharedModel
        this.secondaryFlag = secondaryFlag
        this.fifthState = fifthState
        this.navigation = navigation
        this.secondaryText = secondaryText
        this.extraText = extraText
        this.model = model
        this.sixthState = sixthState
        this.seventhState = seventhState
        secondarySource = replies
        this.expandedIdState = expandedIdState
    }

    /**
     * Stores the repository-layout arguments, placing the extra models and entries into the shared
     * Any fields that the else branch of invoke reads back.
     */
    constructor(
        model: ContentModel,
        repo: Repo,
        firstModel: ContentModel,
        secondModel: ContentModel,
        colors: AppColors,
        sharedModel: SharedModel,
        thirdModel: ContentModel,
        context: Context,
        firstState: MutableState<*>,
        primaryText: String,
        secondaryText: String,
        secondState: MutableState<*>,
        thirdState: MutableState<*>,
        navigation: NavigationModel,
        fourthState: MutableState<*>,
        extraText: String,
        fifthState: MutableState<*>,
        primaryFlag: Boolean,
        secondaryFlag: Boolean,
        fourthModel: ContentModel,
        entries: List<*>,
        sixthState: MutableState<*>,
        seventhState: MutableState<*>,
        expandedIdState: MutableState<*>
    ) {
        mode = 1
        this.model = model
        subject = repo
        source = firstModel
        secondarySource = secondModel
        this.colors = colors
        this.sharedModel = sharedModel
        container = thirdModel
        this.context = context
        this.firstState = firstState
        this.primaryText = primaryText
        this.secondaryText = secondaryText
        this.secondState = secondState
        this.thirdState = thirdState
        this.navigation = navigation
        this.fourthState = fourthState
        this.extraText = extraText
        this.fifthState = fifthState
        this.primaryFlag = primaryFlag
        this.secondaryFlag = secondaryFlag
        firstExtra = fourthModel
        secondExtra = entries
        this.sixthState = sixthState
        this.seventhState = seventhState
        this.expandedIdState = expandedIdState
    }

    /**
     * obj must be the LazyListScope receiving the items. In mode 0 they go in as the header, the
     * body, an optional answer title and entry, the comments title, then each comment followed by
     * its replies and an optional more row, an empty-state item, the footer and the trailer.
     */
    override fun invoke(obj: Any?): Any? {
        when (mode) {
            0 -> {
                val thread = subject as DiscussionThread
                val comments = source as CommentPager
                val discussion = container as Discussion
                val firstHolder = firstExtra as v2.w_2
                val secondHolder = secondExtra as v2.w_2
                val replies = secondarySource as RepliesState
                val scope = obj as androidx.compose.foundation.lazy.LazyListScope

                k1.g_2.b(scope, "header", r2.d_2(-1640711041, a2.o1_2(21, discussion, colors), true), 2)

                val body = DiscussionScreenLambda(
                    discussion, primaryFlag, thread, colors, firstState, context, primaryText, secondState,
                    thirdState, fourthState, firstHolder, secondHolder, sharedModel
                )
                k1.g_2.b(scope, "body", r2.d_2(-1780865930, body, true), 2)

                val answer = thread.answer
                if (answer != null) {
                    k1.g_2.b(scope, "answer-title", r2.d_2(-1018897510, a2.o1_2(22, colors, answer), true), 2)
                    // The answer item's key is built from the prefix and the answer id, and its
                    // entry gets 0 as last argument where the comment entries get 1.
                    val answerKey = w.r_2.d("answer:", answer.id)
                    val answerEntry = CommentEntryContent(
                        answer, discussion, colors, primaryFlag, secondaryFlag, sharedModel, fifthState, context,
                        navigation, secondaryText, extraText, model, sixthState, seventhState, firstHolder,
                        secondHolder, secondState, firstState, 0
                    )
                    k1.g_2.b(scope, answerKey, r2.d_2(-583140655, answerEntry, true), 2)
                }

                k1.g_2.b(scope, "comments-title", r2.d_2(48340407, a2.o1_2(23, comments, discussion), true), 2)

                for (comment in comments.items() as List<DiscussionComment>) {
                    val entry = CommentEntryContent(
                        comment, discussion, colors, primaryFlag, secondaryFlag, sharedModel, fifthState, context,
                        navigation, secondaryText, extraText, model, sixthState, seventhState, firstHolder,
                        secondHolder, secondState, firstState, 1
                    )
                    // Comment ids are used as item keys, so the same id must not appear twice in
                    // items().
                    k1.g_2.b(scope, comment.id, r2.d_2(-726617409, entry, true), 2)

                    // The expanded comment shows the loaded replies, the others their first page.
                    val expanded = (expandedIdState.value as String?) == comment.id
                    val replyList: List<*> = if (expanded) {
                        replies.items()
                    } else {
                        comment.replies?.items ?: emptyList<Any?>()
                    }

                    val keyOf = CommentCallback(17, comment)
                    val replyItems = DiscussionCommentItem(
                        replyList, discussion, colors, primaryFlag, secondaryFlag, sharedModel, fifthState, context,
                        navigation, secondaryText, extraText, model, sixthState, seventhState, firstHolder,
                        secondHolder, secondState, firstState
                    )
                    // Adds replyList.size items in one call, keyed through c2.a3_2 with keyOf and
                    // drawn by DiscussionCommentItem.
                    scope.c(
                        replyList.size,
                        c2.a3_2(21, keyOf, replyList),
                        ListLambda(replyList, 11),
                        r2.d_2(802480018, replyItems, true)
                    )

                    // For a collapsed comment, a loaded reply page decides by hasNextPage alone;
                    // without a page, replyCount > 0 decides. So a page with hasNextPage false
                    // hides the row even when replyCount is 5, while a null page with replyCount 1
                    // shows it.
                    val hasMore: Boolean = if (expanded) {
                        replies.hasMore()
                    } else {
                        val page = comment.replies
                        if (page != null) {
                            page.hasNextPage
                        } else {
                            comment.replyCount > 0
                        }
                    }

                    // The expanded comment gets the row even when hasMore is false, so
                    // MoreRepliesContent receives both flags.
                    if (expanded || hasMore) {
                        val moreKey = w.r_2.d("replies-more:", comment.id)
                        val more = MoreRepliesContent(expanded, replies, colors, hasMore, comment, expandedIdState)
                        k1.g_2.b(scope, moreKey, r2.d_2(1287170586, more, true), 2)
                    }
                }

                // The empty item needs all three conditions: the pager has finished loading, holds
                // no comments, and reports no error.
                if ((comments.loaded.value as Boolean) && comments.items().isEmpty() && comments.error() == null) {
                    k1.g_2.b(scope, "empty", r2.d_2(-1218516783, CommentEmptyLambda(0, colors, primaryFlag), true), 2)
                }

                // The footer is added on every call, whatever the pager's state.
                k1.g_2.b(scope, "footer", r2.d_2(1877546744, LoadMoreItem(comments, 0), true), 2)
                // The trailer uses a null key and 3 as last argument, the same form as every
                // repository item.
                k1.g_2.b(scope, null, ContentSingletons.discussionTrailer, 3)
                return Unit
            }

            else -> {
                // Repository layout, casting the shared fields back to the types the second
                // constructor stored.
                val repo = subject as Repo
                val firstModel = source as ContentModel
                val secondModel = secondarySource as ContentModel
                val thirdModel = container as ContentModel
                val fourthModel = firstExtra as ContentModel
                val entries = secondExtra as List<*>
                val scope = obj as androidx.compose.foundation.lazy.LazyListScope

                // Items follow in a fixed order: header, overview, actions, info, the optional
                // summary, sections, footer and trailer.
                k1.g_2.b(scope, null, r2.d_2(708734749, RepoHeaderContent(repo, 0), true), 3)

                val overview = RepoOverviewContent(
                    firstModel, secondModel, repo, colors, sharedModel, thirdModel, context, firstState,
                    primaryText, secondaryText, secondState, thirdState
                )
                k1.g_2.b(scope, null, r2.d_2(1898828934, overview, true), 3)

                val actions = RepoActionsContent(
                    colors, navigation, primaryText, secondaryText, fourthState, extraText, fifthState, primaryFlag
                )
                k1.g_2.b(scope, null, r2.d_2(-1050384155, actions, true), 3)

                val info = RepoInfoContent(repo, colors, navigation, primaryText, secondaryText, secondaryFlag)
                k1.g_2.b(scope, null, r2.d_2(295370052, info, true), 3)

                // The summary map is read from model on each call, and its item is skipped when
                // the map is null or empty.
                val summary = model.summary.value as Map<*, *>?
                if (summary != null && summary.isNotEmpty()) {
                    k1.g_2.b(scope, null, r2.d_2(-1940336378, MapContent(4, colors, summary), true), 3)
                }

                // Sections receive expandedIdState along with sixthState and seventhState, the
                // same state objects the thread layout passes to its comment items.
                val sections = RepoSectionsContent(
                    fourthModel, primaryText, secondaryText, extraText, colors, entries, sixthState, seventhState,
                    expandedIdState
                )
                k1.g_2.b(scope, null, r2.d_2(1641124259, sections, true), 3)

                k1.g_2.b(scope, null, r2.d_2(-1308088830, RepoFooterContent(primaryText, secondaryText, 2), true), 3)
                k1.g_2.b(scope, null, ContentSingletons.repoTrailer, 3)
                return Unit
            }
        }
    }
}
