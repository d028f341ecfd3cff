/*
 * Renders one row of a lazy list: kind 0 draws a branch row with chips, a short commit hash and an
 * overflow menu, and any other kind draws a release card with its own menu. The two public
 * constructors pack different objects into the shared fields subject, extra, secondaryState and
 * dialogState, and the composable invoke casts them back by kind. A field's meaning therefore
 * depends on which constructor built the instance. Each click handler is created inside remember,
 * keyed on the values it captures, so it keeps its identity across recompositions until one of
 * those keys changes.
 */
package app.ui4

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui4.NavAction
import app.nav.Navigator
import app.nav.ReleasePagingState
import app.nav.ReleaseSelection
import app.theme.ThemeColors
import app.i18n.tr
import app.i18n.trFormat
import app.ui3.IssueUiUtils.LabelChip
import app.ui3.MenuAction
import app.ui.components.OverflowMenu
import app.ui3.IssueUiUtils.IconImage as ResIcon
import com.pelbevex.R
import com.pelbevex.data.Branch
import com.pelbevex.data.Release
import com.pelbevex.data.Repo
import app.ui4.DiscussionComponents.releaseSection as ReleaseCard

/**
 * Paged list row content: kind 0 renders a branch row, kind 1 a release row.
 */
@Suppress("UNCHECKED_CAST")
class RowContentLambda private constructor(
    val kind: Int,
    val subject: Any?,
    val extra: Any?,
    val owner: String,
    val repoName: String,
    val secondaryState: Any?,
    val canWrite: Boolean,
    val navigator: Navigator,
    val context: Context,
    val dialogState: MutableState<Any?>,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /** The compiled form (scope, item, composer, changed) that the branch list's remembered row lambda calls. */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // p3 must be the Composer and p4 the changed-flags Int. The composable invoke then runs
        // with p1 as the LazyItemScope. A null p2 throws NullPointerException, and wrong types
        // throw ClassCastException.
        compiled.composed(p3 as androidx.compose.runtime.Composer, p4 as Int) { invoke(p1 as LazyItemScope, p2!!) }
        // Function4 must return a value, so Unit is returned explicitly.
        return Unit
    }

    /**
     * Builds a release row (kind 1). subject holds selection, extra holds pagingState and
     * secondaryState holds expanded. dialogState holds deleteState, which the release delete entry
     * uses.
     */
    constructor(
        context: Context,
        deleteState: MutableState<Any?>,
        owner: String,
        repoName: String,
        selection: ReleaseSelection,
        navigator: Navigator,
        pagingState: ReleasePagingState,
        expanded: SnapshotStateMap<Long, Boolean>,
        canWrite: Boolean,
    ) : this(1, selection, pagingState, owner, repoName, expanded, canWrite, navigator, context, deleteState)

    /**
     * Builds a branch row (kind 0). subject holds repo, extra holds colors and secondaryState
     * holds deleteState. dialogState holds newBranchState, so in this kind deletion goes through
     * secondaryState instead.
     */
    constructor(
        repo: Repo?,
        context: Context,
        navigator: Navigator,
        owner: String,
        repoName: String,
        colors: ThemeColors,
        canWrite: Boolean,
        newBranchState: MutableState<Any?>,
        deleteState: MutableState<Any?>,
    ) : this(0, repo, colors, owner, repoName, deleteState, canWrite, navigator, context, newBranchState)

    @Composable
    operator fun invoke(scope: LazyItemScope, item: Any) {
        when (kind) {
            0 -> {
                val repo = subject as Repo?
                val colors = extra as ThemeColors
                val deleteState = secondaryState as MutableState<Any?>
                val branch = item as Branch
                // With a null repo the right side is null, so isDefault is false for any non-null
                // name. That hides the default chip and still lets a writer see the delete entry.
                val isDefault = branch.name == repo?.defaultBranch
                // BranchContextAction is used with kind 0 for the long press here and with kind 1
                // for onCopyName below. Keying on context and branch rebuilds it only when either
                // changes.
                val onLongClick = remember(context, branch) { BranchContextAction(context, branch, 0) }
                val onClick = remember(navigator, owner, repoName, branch) {
                    BranchNavAction(navigator, owner, repoName, branch, 0)
                }
                // The whole row gets both tap and long press. The hash text below has its own
                // clickable, so taps on it go to onShaClick rather than onClick.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .combinedClickable(onLongClick = onLongClick, onClick = onClick)
                        .padding(start = 16.dp, top = 4.dp, bottom = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    ResIcon(R.drawable.oc_git_branch, colors.textSecondary)
                    Spacer(Modifier.width(10.dp))
                    // weight(1f) gives the name all width left after the fixed-size items. Chips,
                    // hash and menu therefore stay at the end, and a long name wraps to two lines
                    // before ending in an ellipsis.
                    Text(
                        text = branch.name,
                        modifier = Modifier.weight(1f),
                        color = colors.textPrimary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                    if (isDefault) {
                        Spacer(Modifier.width(6.dp))
                        LabelChip(tr("\u9ed8\u8ba4"), colors.accent)
                    }
                    if (branch.protected) {
                        Spacer(Modifier.width(6.dp))
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // This icon call passes an explicit 12 dp size, which the branch icon
                            // call above does not.
                            ResIcon(R.drawable.oc_shield_lock, colors.warning, 12.dp)
                            Spacer(Modifier.width(2.dp))
                            LabelChip(tr("\u53d7\u4fdd\u62a4"), colors.warning)
                        }
                    }
                    Spacer(Modifier.width(6.dp))
                    // BranchNavAction kind 1 serves the hash text. Kinds 0, 2 and 3 serve the row
                    // tap and the first two menu entries.
                    val onShaClick = remember(navigator, owner, repoName, branch) {
                        BranchNavAction(navigator, owner, repoName, branch, 1)
                    }
                    // take(7) keeps the first seven characters, so "3f9a2c71be" shows as
                    // "3f9a2c7"; a shorter sha is shown whole.
                    Text(
                        text = branch.commit.sha.take(7),
                        modifier = Modifier.clickable(onClick = onShaClick),
                        color = colors.textSecondary,
                        fontSize = 12.sp,
                        fontFamily = FontFamily.Monospace,
                    )
                    // Entries appear in the order they are added. The list is rebuilt on every
                    // composition, but the remembered actions keep their identity. Some remember
                    // calls sit inside if blocks, so which of them run depends on canWrite,
                    // isDefault and repo.
                    val menu = buildList {
                        val onBrowse = remember(navigator, owner, repoName, branch) {
                            BranchNavAction(navigator, owner, repoName, branch, 2)
                        }
                        add(MenuAction(tr("\u6d4f\u89c8\u4ee3\u7801"), false, onBrowse))
                        val onHistory = remember(navigator, owner, repoName, branch) {
                            BranchNavAction(navigator, owner, repoName, branch, 3)
                        }
                        add(MenuAction(tr("\u63d0\u4ea4\u5386\u53f2"), false, onHistory))
                        if (canWrite) {
                            // onNewBranch writes through dialogState, which in this kind holds
                            // newBranchState.
                            val onNewBranch = remember(branch) { BranchDialogAction(branch, dialogState, 0) }
                            add(MenuAction(tr("\u4ece\u6b64\u5206\u652f\u65b0\u5efa\u5206\u652f"), false, onNewBranch))
                        }
                        // Compare needs a non-null repo for its defaultBranch label and is offered
                        // only for non-default branches.
                        if (!isDefault && repo != null) {
                            val onCompare = remember(navigator, owner, repoName, repo, branch) {
                                BranchRepoAction(navigator, owner, repoName, repo, branch)
                            }
                            add(MenuAction(trFormat("\u4e0e {0} \u6bd4\u8f83", repo.defaultBranch), false, onCompare))
                        }
                        if (!isDefault && repo != null && canWrite) {
                            val onPullRequest = remember(navigator, owner, repoName, branch, repo) {
                                // This call passes branch before repo, the reverse of the
                                // onCompare construction; that argument order is the only
                                // difference between the two.
                                BranchRepoAction(navigator, owner, repoName, branch, repo)
                            }
                            add(MenuAction(tr("\u53d1\u8d77\u62c9\u53d6\u8bf7\u6c42"), false, onPullRequest))
                        }
                        val onCopyName = remember(context, branch) { BranchContextAction(context, branch, 1) }
                        add(MenuAction(tr("\u590d\u5236\u5206\u652f\u540d"), false, onCopyName))
                        // Delete is offered only to writers and never for the default branch. It
                        // passes true as MenuAction's second argument, as the release delete entry
                        // does, while every other entry passes false.
                        if (canWrite && !isDefault) {
                            val onDelete = remember(branch) { BranchDialogAction(branch, deleteState, 1) }
                            add(MenuAction(tr("\u5220\u9664\u5206\u652f"), true, onDelete))
                        }
                    }
                    OverflowMenu(menu, colors.textSecondary)
                }
            }
            else -> {
                val selection = subject as ReleaseSelection
                val pagingState = extra as ReleasePagingState
                val expanded = secondaryState as SnapshotStateMap<Long, Boolean>
                val release = item as Release
                val selectedId = selection.selectedId.value
                // Without an explicit selection the first release is treated as selected
                val isSelected = if (selectedId != null) {
                    selectedId == release.id
                } else {
                    // Matching uses equals. On an empty list firstOrNull is null, so nothing is
                    // selected. With items [a, b] and no selectedId, a is selected and b is not.
                    pagingState.items.firstOrNull() == release
                }
                // An id missing from the map yields null, so a release shows collapsed until the
                // map holds true for its id.
                val isExpanded = expanded[release.id] == true
                val menu = buildList {
                    if (canWrite) {
                        val onEdit = remember(navigator, owner, repoName, release) {
                            NavAction(navigator, owner, repoName, release, 22)
                        }
                        add(MenuAction(tr("\u7f16\u8f91"), false, onEdit))
                    }
                    // The browser entry is left out when htmlUrl is empty.
                    if (release.htmlUrl.isNotEmpty()) {
                        val onOpen = remember(context, release) { ReleaseMenuAction(6, context, release) }
                        add(MenuAction(tr("\u5728\u6d4f\u89c8\u5668\u6253\u5f00"), false, onOpen))
                    }
                    if (canWrite) {
                        // In this kind, dialogState is the deleteState passed to the release
                        // constructor.
                        val onDelete = remember(release) { ReleaseMenuAction(7, release, dialogState) }
                        add(MenuAction(tr("\u5220\u9664"), true, onDelete))
                    }
                }
                // The toggle is built outside the menu list because it is passed to the card on
                // its own. It is keyed on the expanded map and the release.
                val onToggle = remember(expanded, release) { ReleaseMenuAction(8, expanded, release) }
                // ReleaseCard is DiscussionComponents.releaseSection under an import alias. It
                // gets the computed selected and expanded flags together with the menu entries.
                ReleaseCard(owner, repoName, release, isSelected, isExpanded, menu, onToggle)
            }
        }
    }
}
