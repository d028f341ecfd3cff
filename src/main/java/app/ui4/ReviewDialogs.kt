package app.ui4

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.i18n.tr
import app.theme.LocalAppColors
import app.ui.components.ConfirmDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.dispatch.errorMessage
import app.ui3.IssueUiUtils
import com.pelbevex.data.Reactions
import compiled.composed
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/** The dialogs of the pull request review screens (ReviewScreens.kt). */
object ReviewDialogs {
    /**
     * Asks before an edited review comment is closed with its changes: [onDismiss] keeps editing,
     * [onConfirm] drops the changes. The review comment editor shows it as its discard dialog.
     */
    /**
     * Restart entry named by app.ui3.IssueReviewLambda kind 1: the repository, owner and branch, a number, the issue
     * or pull request and two callbacks. No code of the app builds that lambda, so this restart never runs and the
     * body it would draw again is not known; it composes nothing.
     */
    @JvmStatic
    fun showReviewDialog(
        repoName: String?, ownerName: String?, branch: String?, number: Int, issue: com.pelbevex.data.Issue?,
        pull: com.pelbevex.data.Pull?, onClick: Function0<*>?, content: Function0<*>?, composer: Composer, changed: Int,
    ) = compiled.composed(composer, changed) {}

    @Composable
    @JvmStatic
    fun showReviewDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
        val palette = LocalAppColors.current
        ConfirmDialog(
            topTitle = tr("放弃修改"),
            onCancel = onDismiss,
            actionTitle = tr("放弃"),
            destructive = true,
            onAction = onConfirm,
            content = { Text(tr("未保存的内容将丢失。"), color = palette.textSecondary, fontSize = 14.sp) },
        )
    }

    /** GitHub's reaction contents, in GitHub's order, with the emoji each shows as. */
    private val reactionKinds = listOf(
        "+1" to "\uD83D\uDC4D", "-1" to "\uD83D\uDC4E", "laugh" to "\uD83D\uDE04", "hooray" to "\uD83C\uDF89",
        "confused" to "\uD83D\uDE15", "heart" to "\u2764\uFE0F", "rocket" to "\uD83D\uDE80", "eyes" to "\uD83D\uDC40",
    )

    private fun Reactions.count(content: String): Int = when (content) {
        "+1" -> plusOne
        "-1" -> minusOne
        "laugh" -> laugh
        "hooray" -> hooray
        "confused" -> confused
        "heart" -> heart
        "rocket" -> rocket
        else -> eyes
    }

    /**
     * The reactions under an issue or a comment: a chip per reaction someone gave (emoji and count), and a button
     * listing all eight. A tap toggles the viewer's reaction through [onReact] (given the reaction's content, it
     * answers whether the reaction is set now, as GitHub.toggleReaction does); the count shown follows that answer,
     * a failure shows its message as a toast.
     */
    @Composable
    @JvmStatic
    fun ReactionsRow(reactions: Reactions, modifier: Modifier = Modifier, onReact: suspend (String) -> Boolean) {
        val palette = LocalAppColors.current
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        // The viewer's toggles since [reactions] was loaded, as a change of each content's count.
        val changes = remember(reactions) { mutableStateMapOf<String, Int>() }
        var picking by remember { mutableStateOf(false) }
        val toggle: (String) -> Unit = { content ->
            scope.launch {
                try {
                    val set = onReact(content)
                    changes[content] = (changes[content] ?: 0) + if (set) 1 else -1
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    IssueUiUtils.showToast(context, e.errorMessage())
                }
            }
        }
        val shape = RoundedCornerShape(12.dp)
        Row(modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            for ((content, emoji) in reactionKinds) {
                val count = reactions.count(content) + (changes[content] ?: 0)
                if (count <= 0) continue
                Text(
                    "$emoji $count", color = palette.text, fontSize = 12.sp,
                    modifier = Modifier.clip(shape).border(1.dp, palette.border, shape).clickable { toggle(content) }
                        .padding(horizontal = 8.dp, vertical = 3.dp),
                )
            }
            Box {
                Text(
                    "+", color = palette.textSecondary, fontSize = 12.sp,
                    modifier = Modifier.clip(shape).background(palette.subtleBackground).clickable { picking = true }
                        .padding(horizontal = 10.dp, vertical = 3.dp),
                )
                DropdownMenu(expanded = picking, onDismissRequest = { picking = false }) {
                    Row {
                        for ((content, emoji) in reactionKinds) {
                            Text(
                                emoji, fontSize = 18.sp,
                                modifier = Modifier.clickable { picking = false; toggle(content) }.padding(8.dp),
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * [CommentCard] as the timeline (TimelineItemContent) calls it, in compiled form: [extra], the slot after the
     * colours, is null at every call; [footer] is a composable lambda (Function2 of the composer); a bit of
     * [defaults] set (64 on) keeps that parameter's default.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun commentCard(
        user: com.pelbevex.data.User?, createdAt: String?, badge: String?, bodyHtml: String?, base: String,
        actions: List<app.ui3.MenuAction>, modifier: Modifier?, background: Long, border: Long, extra: Any?, footer: Any?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composed(composer, changed) {
        val content = if (defaults and 1024 != 0) null else footer as Function2<Composer, Int, Any?>?
        CommentCard(
            user, createdAt, badge, bodyHtml, base, actions, modifier ?: Modifier,
            if (defaults and 128 != 0) androidx.compose.ui.graphics.Color.Unspecified else androidx.compose.ui.graphics.Color(background.toULong()),
            if (defaults and 256 != 0) androidx.compose.ui.graphics.Color.Unspecified else androidx.compose.ui.graphics.Color(border.toULong()),
            content?.let { f -> { f(androidx.compose.runtime.currentComposer, 1) } },
        )
    }

    /** [ReactionsRow] as compiled callers call it: [onReact] a suspend (String) -> Boolean in compiled form. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ReactionsRow(reactions: Reactions, modifier: Modifier?, onReact: Function2<*, *, *>, composer: Composer, changed: Int) =
        composed(composer, changed) { ReactionsRow(reactions, modifier ?: Modifier, onReact as suspend (String) -> Boolean) }

    /*
     * Entries named by app.ui4 lambdas that no code of the app builds: ListItemContent2 (listItem, a restart),
     * FlagDispatch variants 0 and 1 (show), LoadAction (render) and app.ui.CommitFileLambda's last kind (show, a
     * restart). The screens that would create these lambdas are not in the tree, so these entries never run and what
     * they would draw or do is not known; each composes or does nothing.
     */

    /** ListItemContent2: a list item with its texts, entries, flags, badge, icon and tap. */
    @JvmStatic
    fun listItem(
        title: String?, subtitle: String?, body: String?, footer: String?, items: List<*>?, onClick: Function0<*>?,
        selected: Boolean, description: String?, enabled: Boolean, primary: Boolean, badgeCount: Int?, badgeText: String?,
        icon: Function1<*, *>?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composed(composer, changed) {}

    /** FlagDispatch variants 0 and 1: the dialog for [entry] among [entries], unless [locked]. */
    @JvmStatic
    fun show(locked: Boolean, entries: List<*>?, entry: LabeledEntry?, confirm: Boolean) {}

    /** app.ui.CommitFileLambda's last kind: a review dialog of four texts with its tap, whether enabled, and a slot. */
    @JvmStatic
    fun show(
        first: String?, second: String?, third: String?, fourth: String?, onClick: Function0<*>?, enabled: Boolean,
        content: Function2<*, *, *>?, composer: Composer, changed: Int, defaults: Int,
    ) = composed(composer, changed) {}

    /** LoadAction: a load for [key] into the three maps in [scope], reported through [onResult]. */
    @JvmStatic
    fun render(
        first: androidx.compose.runtime.snapshots.SnapshotStateMap<*, *>?, second: androidx.compose.runtime.snapshots.SnapshotStateMap<*, *>?,
        third: androidx.compose.runtime.snapshots.SnapshotStateMap<*, *>?, scope: kotlinx.coroutines.CoroutineScope?,
        state: androidx.compose.runtime.MutableState<*>?, onResult: Function2<*, *, *>?, context: android.content.Context?, key: String?,
    ) {}

    /**
     * The suspend function RefreshContinuation re-enters when it resumes. No code of the app calls it (nothing builds
     * that continuation), so it never runs and what it loads is not known; it returns at once.
     */
    @JvmStatic
    suspend fun refresh(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?): Any? = Unit

    /**
     * The same list as c2.t3 kind 7 names it, over a repository's milestones (their titles; its tag is 无里程碑).
     */
    @JvmStatic
    fun showReviewDialog(
        label: String?, candidates: app.model.ReviewItems, selected: androidx.compose.runtime.snapshots.SnapshotStateList<*>,
        allowCustomInput: Boolean, tag: String?, query: String, compact: Boolean, maxCount: Int?,
        composer: Composer, changed: Int, defaults: Int,
    ) = candidateList(label, candidates, selected, allowCustomInput, tag, query, compact, maxCount, composer, changed, defaults)

    /**
     * UsernameFieldContent's candidates: [label] over the logins of [candidates] ([app.model.ReviewItems.items]; a
     * milestone by its title) that hold [query], the
     * typed name first when [allowCustomInput] and no candidate is it; a tap picks a login into [selected] (up to
     * [maxCount] picks) or drops it; [tag] tags the list; [compact] (default false, bit 64) tightens the rows.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun candidateList(
        label: String?, candidates: app.model.ReviewItems, selected: androidx.compose.runtime.snapshots.SnapshotStateList<*>,
        allowCustomInput: Boolean, tag: String?, query: String, compact: Boolean, maxCount: Int?,
        composer: Composer, changed: Int, defaults: Int,
    ) = composed(composer, changed) {
        val picks = selected as androidx.compose.runtime.snapshots.SnapshotStateList<String>
        val colors = LocalAppColors.current
        val rowPadding = if (defaults and 64 == 0 && compact) 4.dp else 8.dp
        val logins = candidates.items.orEmpty()
            .map { (it as? com.pelbevex.data.Assignable)?.login ?: (it as? com.pelbevex.data.Milestone)?.title ?: it.toString() }
            .filter { it.contains(query, ignoreCase = true) }
        val rows = if (allowCustomInput && query.isNotBlank() && query !in logins) listOf(query) + logins else logins
        androidx.compose.foundation.layout.Column(Modifier.testTag(tag.orEmpty())) {
            label?.let { Text(it, color = colors.textSecondary, fontSize = 12.sp) }
            rows.forEach { login ->
                val picked = login in picks
                Text(
                    if (picked) "✓ $login" else login,
                    Modifier.fillMaxWidth().clickable {
                        if (picked) picks.remove(login) else if (maxCount == null || picks.size < maxCount) picks.add(login)
                    }.padding(vertical = rowPadding),
                    color = if (picked) colors.accent else colors.textPrimary, fontSize = 14.sp,
                )
            }
        }
    }
}
