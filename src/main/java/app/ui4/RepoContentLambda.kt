/*
 * Supplies three composable bodies behind one Function3 that takes a scope receiver, a Composer
 * and change flags, with kind choosing the body. Kind 0, under a PaddingValues scope, shows a
 * paged list with an empty-state text and a remembered item action. Kind 1, in a lazy list item,
 * shows a section header and a grid of repository shortcuts whose click handlers are remembered
 * RepoActionDispatcher instances. Any other kind, under a RowScope, lays out a row with a count
 * label and a refresh icon, followed by a dropdown. Every constructor packs its arguments into the
 * same shared fields, and invoke casts them back per kind.
 */
@file:Suppress("INVISIBLE_REFERENCE") // ComposeUiNode is @PublishedApi internal: the inlined Layout code it came from reads it
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui4

import com.pelbevex.R
import com.pelbevex.data.Repo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import layout.rowMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import runtime.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors
import app.nav.NavigationController
import app.nav.PagedSource
import app.ui.ActionLambda2
import app.ui.showCount
import app.ui3.IssueUiUtils.SectionHeader
import app.ui3.IssueUiUtils.formatCount
import app.ui3.IssueUiUtils.IconActionButton as showActionIcon
import app.ui3.IssueUiUtils.pagedList as showAlertLike
import app.ui3.FormControls.showDropdown
import app.compose.ComposableLambdas
import app.i18n.Strings
import runtime.*

class RepoContentLambda private constructor(
    val kind: Int, val primary: Any?, val secondary: Any?, val tertiary: Any?,
    val label: String?, val text: Any?, val ownerFlag: Boolean
) : Function3<Any?, Any?, Any?, Any?> {

    // Kind 1: primary holds the repo, secondary the theme colors and tertiary the navigation
    // controller. label and text key the click handlers, and ownerFlag adds two extra shortcuts.
    constructor(repo: Repo?, colors: ThemeColors?, navController: NavigationController?, label: String?, text: String?, ownerFlag: Boolean) :
        this(1, repo, colors, navController, label, text, ownerFlag)

    // Kind 2, though any kind other than 0 or 1 reaches the same branch. The list goes to primary,
    // onRefresh to tertiary and onSelected to text, so here text holds a function rather than a
    // string.
    constructor(label: String?, list: List<*>?, onSelected: ((Any?) -> Unit)?, ownerFlag: Boolean, colors: ThemeColors?, onRefresh: (() -> Unit)?) :
        this(2, list, colors, onRefresh, label, onSelected, ownerFlag)

    // Kind 0: secondary and tertiary hold the two strings handed to ActivityItemRenderer.
    constructor(source: PagedSource<*>?, ownerFlag: Boolean, label: String?, text: String?, secondary: String?, tertiary: String?) :
        this(0, source, secondary, tertiary, label, text, ownerFlag)

    override fun invoke(receiver: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        val scope = receiver; val composer = composerArg as Composer; val flags = flagsArg as Int
        when (kind) {
            0 -> { val pad = scope as PaddingValues
                val source = primary as PagedSource<*>; val hintTitle = secondary as String; val hintBody = tertiary as String
                var dirty = flags
                // When bits 1 and 2 (mask 6) are clear, the caller has not reported whether pad
                // changed. It is therefore compared here and recorded as 4 for changed or 2 for
                // same.
                if ((dirty and 6) == 0) dirty = dirty or (if (composer.changed(pad)) 4 else 2)
                // Skipping is possible only when the masked bits equal 18. For example, dirty 2 or
                // 16 gives 18 and may skip, while a changed pad (4 or 16 = 20) masks to 16 and
                // runs the body.
                if (composer.shouldExecute((dirty and 19) != 18, dirty and 1)) {
                    val modifier = Modifier.padding(pad)
                    val emptyText = Strings.get("\u6700\u8fd1\u6ca1\u6709\u63a8\u9001\u8bb0\u5f55")
                    val changed = composer.changed(ownerFlag) or composer.changed(label) or composer.changed(text)
                    var onAction = composer.rememberedValue()
                    // The action is rebuilt only when ownerFlag, label or text changed or the slot
                    // is still empty, so a recomposition with the same inputs reuses the stored
                    // ActionLambda2.
                    if (changed || onAction === Composer.Empty) {
                        onAction = ActionLambda2(4, label, text as String?, ownerFlag)
                        composer.updateRememberedValue(onAction)
                    }
                    // The item content goes through ComposableLambdas.composable with a fixed key,
                    // so the paged list renders its items with ActivityItemRenderer using the two
                    // hint strings.
                    showAlertLike(source, modifier, null, emptyText, 0, null, null, false, false, null, null, false, null, null, null,
                        onAction as (Any?) -> Unit, null, null, null, null,
                        ComposableLambdas.composable(2009574149, ActivityItemRenderer(hintTitle, hintBody, 3), composer), composer,
                        0, 0, 48, 2031604)
                } else composer.skipToGroupEnd()
            }
            1 -> { val col = scope as LazyItemScope
                val repo = primary as Repo; val theme2 = secondary as ThemeColors; val navController = tertiary as NavigationController; val repoText = text as String?
                if (composer.shouldExecute((flags and 17) != 16, flags and 1)) {
                    SectionHeader(Strings.get("\u534f\u4f5c\u4e0e\u7ba1\u7406"), null, null, composer, 0, 6)
                    // The shortcut list is built inside a replaceable group, so its remembered
                    // handler slots are read in a fixed order on each pass.
                    composer.startReplaceableGroup(382785090)
                    val entries = buildList<HomeShortcut> {
                        val issuesTitle = "Issues " + formatCount(repo.openIssuesCount)
                        var onIssues = composer.rememberedValue()
                        // Each handler is remembered this same way, keyed on the navController
                        // instance, label and repoText. The handlers differ only in the code
                        // passed to RepoActionDispatcher: 12 Issues, 13 PR, 14 Actions, 15
                        // projects, 16 discussions, 17 Releases, 18 contributors, 19 insights, 20
                        // collaborators, 21 settings.
                        if ((composer.changedInstance(navController) or composer.changed(label) or composer.changed(repoText)) || onIssues === Composer.Empty) {
                            onIssues = RepoActionDispatcher(navController, label, repoText, 12)
                            composer.updateRememberedValue(onIssues)
                        }
                        // The Issues description carries the open issue count as formatted by
                        // formatCount, while its statusText stays plain.
                        add(HomeShortcut(icon = R.drawable.oc_issue_opened, color = theme2.issueColor, description = issuesTitle, statusText = "Issues",
                            onClick = onIssues as () -> Unit))
                        var onPulls = composer.rememberedValue()
                        if ((composer.changedInstance(navController) or composer.changed(label) or composer.changed(repoText)) || onPulls === Composer.Empty) {
                            onPulls = RepoActionDispatcher(navController, label, repoText, 13)
                            composer.updateRememberedValue(onPulls)
                        }
                        add(HomeShortcut(icon = R.drawable.oc_git_pull_request, color = theme2.prColor, description = "PR", statusText = "PR",
                            onClick = onPulls as () -> Unit))
                        var onActions = composer.rememberedValue()
                        if ((composer.changedInstance(navController) or composer.changed(label) or composer.changed(repoText)) || onActions === Composer.Empty) {
                            onActions = RepoActionDispatcher(navController, label, repoText, 14)
                            composer.updateRememberedValue(onActions)
                        }
                        add(HomeShortcut(icon = R.drawable.oc_play, color = theme2.actionsColor, description = "Actions", statusText = "Actions",
                            onClick = onActions as () -> Unit))
                        val projects = Strings.get("\u9879\u76ee")
                        var onProjects = composer.rememberedValue()
                        if ((composer.changedInstance(navController) or composer.changed(label) or composer.changed(repoText)) || onProjects === Composer.Empty) {
                            onProjects = RepoActionDispatcher(navController, label, repoText, 15)
                            composer.updateRememberedValue(onProjects)
                        }
                        add(HomeShortcut(R.drawable.oc_table, theme2.issueColor, projects, projects, onProjects as () -> Unit))
                        // The discussions shortcut exists only when repo.hasDiscussions is set.
                        // Each branch opens a group with its own key, so toggling the flag changes
                        // the group structure instead of shifting later remembered slots onto the
                        // wrong handler.
                        if (repo.hasDiscussions) {
                            composer.startReplaceableGroup(543589629)
                            val discussions = Strings.get("\u8ba8\u8bba")
                            var onDiscussions = composer.rememberedValue()
                            if ((composer.changedInstance(navController) or composer.changed(label) or composer.changed(repoText)) || onDiscussions === Composer.Empty) {
                                onDiscussions = RepoActionDispatcher(navController, label, repoText, 16)
                                composer.updateRememberedValue(onDiscussions)
                            }
                            add(HomeShortcut(R.drawable.oc_comment_discussion, theme2.discussionColor, discussions, discussions, onDiscussions as () -> Unit))
                        } else composer.startReplaceableGroup(-328479207)
                        composer.endReplaceableGroup()
                        var onReleases = composer.rememberedValue()
                        if ((composer.changedInstance(navController) or composer.changed(label) or composer.changed(repoText)) || onReleases === Composer.Empty) {
                            onReleases = RepoActionDispatcher(navController, label, repoText, 17)
                            composer.updateRememberedValue(onReleases)
                        }
                        add(HomeShortcut(R.drawable.oc_tag, theme2.issueColor, "Releases", "Releases", onReleases as () -> Unit))
                        val contributors = Strings.get("\u8d21\u732e\u8005")
                        var onContributors = composer.rememberedValue()
                        if ((composer.changedInstance(navController) or composer.changed(label) or composer.changed(repoText)) || onContributors === Composer.Empty) {
                            onContributors = RepoActionDispatcher(navController, label, repoText, 18)
                            composer.updateRememberedValue(onContributors)
                        }
                        add(HomeShortcut(R.drawable.oc_people, theme2.contributorColor, contributors, contributors, onContributors as () -> Unit))
                        val insights = Strings.get("\u6d1e\u5bdf")
                        var onInsights = composer.rememberedValue()
                        if ((composer.changedInstance(navController) or composer.changed(label) or composer.changed(repoText)) || onInsights === Composer.Empty) {
                            onInsights = RepoActionDispatcher(navController, label, repoText, 19)
                            composer.updateRememberedValue(onInsights)
                        }
                        add(HomeShortcut(R.drawable.oc_graph, theme2.discussionColor, insights, insights, onInsights as () -> Unit))
                        // Collaborators and settings are added only when ownerFlag is true, and
                        // the else branch still opens and closes an empty group with a distinct
                        // key. With discussions on and ownerFlag false the grid gets 8 entries;
                        // with both on it gets 10.
                        if (ownerFlag) {
                            composer.startReplaceableGroup(-328034977)
                            val collaborators = Strings.get("\u534f\u4f5c\u8005")
                            var onCollaborators = composer.rememberedValue()
                            if ((composer.changedInstance(navController) or composer.changed(label) or composer.changed(repoText)) || onCollaborators === Composer.Empty) {
                                onCollaborators = RepoActionDispatcher(navController, label, repoText, 20)
                                composer.updateRememberedValue(onCollaborators)
                            }
                            add(HomeShortcut(R.drawable.oc_person, theme2.collabColor, collaborators, collaborators, onCollaborators as () -> Unit))
                            val settings = Strings.get("\u8bbe\u7f6e")
                            var onSettings = composer.rememberedValue()
                            if ((composer.changedInstance(navController) or composer.changed(label) or composer.changed(repoText)) || onSettings === Composer.Empty) {
                                onSettings = RepoActionDispatcher(navController, label, repoText, 21)
                                composer.updateRememberedValue(onSettings)
                            }
                            add(HomeShortcut(R.drawable.oc_gear, theme2.actionsColor, settings, settings, onSettings as () -> Unit))
                            composer.endReplaceableGroup()
                        } else { composer.startReplaceableGroup(-327733223); composer.endReplaceableGroup() }
                    }
                    composer.endReplaceableGroup()
                    ShortcutGrid(entries, composer, 0)
                } else composer.skipToGroupEnd()
            }
            else -> { val list = primary as List<*>; val onSelected = text as (Any?) -> Unit; val theme2 = secondary as ThemeColors; val onRefresh = tertiary as () -> Unit
                val row = scope as RowScope
                if (composer.shouldExecute((flags and 17) != 16, flags and 1)) {
                    // Row node: start arrangement, children centered vertically
                    val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
                    // Builds the row node inline. The key hash, composition locals and
                    // materialized modifier are gathered first. A node is then created while
                    // inserting, or the existing one is reused, and each property is written
                    // through Updater before any child is emitted.
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val rowModifier = composer.materializeModifier(Modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(keyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).init(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater<ComposeUiNode>(composer).set(rowModifier, ComposeUiNode.SetModifier)
                    // With ownerFlag true the header shows one fixed string; otherwise it fills a
                    // template with the organization count, for example 3 for a list of three.
                    val sortLabel = if (ownerFlag) Strings.get("\u8bfb\u53d6\u4e2d\u2026") else Strings.format("{0} \u4e2a\u7ec4\u7ec7", list.size)
                    // weight(1f) lets the count text take the width left over in the row, so the
                    // refresh icon sits at its end.
                    showCount(sortLabel, with(row) { Modifier.weight(1f) }, theme2.actionsColor, 13.sp, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 24576, 0, 262120)
                    showActionIcon(R.drawable.oc_sync, onRefresh, theme2.actionsColor, enabled = false, Strings.get("\u5237\u65b0\u7ec4\u7ec7\u5217\u8868"), composer, 0, 8)
                    // The row node closes here, so the dropdown below is emitted beside the row in
                    // the caller's RowScope rather than inside it.
                    composer.endNode()
                    // A fixed first entry is prepended, so items has list.size + 1 entries: 3
                    // organizations give 4, with the organizations at indices 1 to 3.
                    val items = listOf(Strings.get("\u5168\u90e8\u7ec4\u7ec7")) + list
                    // The item handler is rebuilt only when onSelected changes or a different list
                    // instance arrives, since changedInstance compares by identity.
                    val changed = composer.changed(onSelected) or composer.changedInstance(list)
                    var onItem = composer.rememberedValue()
                    if (changed || onItem === Composer.Empty) {
                        onItem = ListItemMapAction(onSelected, list, 0)
                        composer.updateRememberedValue(onItem)
                    }
                    // With no label, the dropdown falls back to the same fixed string used as the
                    // first item. pick is true only when a label was given.
                    showDropdown(label ?: Strings.get("\u5168\u90e8\u7ec4\u7ec7"), items, onItem as (Any?) -> Unit, modifier = null, pick = label != null, enabled = false, composer, 0, 40)
                } else composer.skipToGroupEnd()
            }
        }
        return Unit
    }
}
