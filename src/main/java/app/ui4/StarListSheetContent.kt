/*
 * Draws the star-list sheet as a Compose column holding a title, a note, sections chosen from the
 * shared MutableState values, a lazy list of choices and a closing button. invoke is the
 * composable body run by the Composer. It skips when nothing changed; otherwise it creates or
 * reuses a layout node, sets the node's measure policy, locals, key hash and modifier, emits the
 * children and closes the node with endNode. Each conditional section opens a replace group with a
 * distinct key on both branches. Click handlers are remembered and rebuilt only when the inputs
 * they capture change.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui4

import com.pelbevex.data.LocalStarListsStore
import com.pelbevex.data.Repo
import com.pelbevex.data.StarListAccount
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui3.IssueUiUtils.LoadingIndicator as ProgressIndicator
import components.StarListChoiceList
import app.ui3.IssueUiUtils.ErrorBanner as StarListPill
import font.FontWeights
import kotlinx.coroutines.CoroutineScope
import layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import layout.height
import layout.heightIn
import layout.spacedBy
import lazy.LazyList
import material.FilledButton
import material.PlainText
import app.nav.NavigationController
import runtime.NodeUpdater
import app.i18n.localized
import app.theme.LocalAppColors
import ui.Alignments
import androidx.compose.ui.Modifier
import ui.materializeModifier
import uinode.LayoutNodeUpdates
import unit.Units.sp

internal class StarListSheetContent(
    val repo: Repo,
    val onDismiss: () -> Unit,
    val starListRepository: NavigationController,
    val account: StarListAccount?,
    val isStarred: MutableState<Boolean?>,
    val selectedListName: MutableState<String?>,
    val viewModel: CoroutineScope,
    val localStarListsStore: LocalStarListsStore,
    val loading: MutableState<Boolean>,
    val saving: MutableState<Boolean>,
    val localLists: MutableState<List<StarList>?>,
    val pendingRequest: MutableState<Boolean>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Runs the body unless the low two bits of changed equal 2. In that case the else branch
        // keeps the earlier output.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // Column node with 8 units of spacing between its children
            val measurePolicy = columnMeasurePolicy(spacedBy(8), Alignments.start, composer, 6)
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = materializeModifier(composer, Modifier)
            val factory = LayoutNodeUpdates.factory
            // Must pair with the endNode at the end of the body. When inserting, a new node is
            // built from factory; otherwise the existing node is reused.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, measurePolicy, LayoutNodeUpdates.setMeasurePolicy)
            NodeUpdater.set(composer, localMap, LayoutNodeUpdates.setCompositionLocals)
            NodeUpdater.set(composer, compositeKeyHash, LayoutNodeUpdates.setCompositeKeyHash)
            NodeUpdater.update(composer, LayoutNodeUpdates.onUpdate)
            NodeUpdater.set(composer, materialized, LayoutNodeUpdates.setModifier)
            val repoTitle = repo.fullName
            // A blank fullName falls back to the owner login and the repo name joined by a slash.
            val title =
                if (repoTitle.isBlank()) {
                    "${repo.owner.login}/${repo.name}"
                } else {
                    repoTitle
                }
            PlainText(
                title, null, 0L, 0L, FontWeights.title, null, 0L, null, 0L, 0, false, 0, 0, null,
                composer, 1572864, 0, 262078,
            )
            val deviceOnlyNote = localized("\u4ec5\u4fdd\u5b58\u5728\u5f53\u524d\u8bbe\u5907\uff0c\u4e0d\u4f1a\u540c\u6b65\u5230 GitHub\u3002")
            val colorsLocal = LocalAppColors
            PlainText(
                deviceOnlyNote, null, composer.consume(colorsLocal).hint, sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                composer, 24576, 0, 262122,
            )
            // Only an explicit false shows this note; null and true both take the empty branch.
            if (isStarred.value == false) {
                // Both branches open a replace group with their own key and share the
                // endReplaceGroup below, so the composer can tell which branch ran last time.
                composer.startReplaceGroup(3537436)
                PlainText(
                    localized("\u8bf7\u5148 Star \u6b64\u4ed3\u5e93\u518d\u6dfb\u52a0\uff1b\u4ecd\u53ef\u79fb\u9664\u5df2\u6709\u7684\u672c\u673a\u5206\u7c7b\u3002"),
                    null, composer.consume(colorsLocal).hint, sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 24576, 0, 262122,
                )
            } else {
                composer.startReplaceGroup(109736437)
            }
            composer.endReplaceGroup()
            val listName = selectedListName.value
            if (listName == null) {
                composer.startReplaceGroup(109758105)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(109758106)
                val pillModifier = Modifier.fillMaxWidth(1.0f)
                // The remembered pill handler is rebuilt when viewModel, localStarListsStore,
                // account or repo changes. It is also built on first composition, when
                // rememberedValue returns Composer.Empty.
                val invalid =
                    composer.changedInstance(viewModel) or composer.changedInstance(localStarListsStore) or
                        composer.changed(account) or composer.changedInstance(repo)
                var onPillClick = composer.rememberedValue()
                if (invalid || onPillClick === Composer.Empty) {
                    onPillClick = SheetActions(
                        viewModel, loading, saving, selectedListName, repo, account, localStarListsStore,
                        localLists, pendingRequest, isStarred, 6,
                    )
                    composer.updateRememberedValue(onPillClick)
                }
                StarListPill(listName, pillModifier, onPillClick as () -> Unit, composer, 48, 0)
                composer.endReplaceGroup()
            }
            if (loading.value) {
                composer.startReplaceGroup(3543291)
                ProgressIndicator(6, 0, composer, Modifier.fillMaxWidth(1.0f).height(48))
            } else {
                composer.startReplaceGroup(109886229)
            }
            composer.endReplaceGroup()
            val lists = localLists.value
            // A null list shows nothing; only a non-null empty list shows the hint.
            if (lists != null && lists.isEmpty()) {
                composer.startReplaceGroup(3546162)
                PlainText(
                    localized("\u6682\u65e0\u672c\u673a\u5217\u8868\uff0c\u5148\u5728\u7ba1\u7406\u9875\u521b\u5efa\u4e00\u4e2a\u3002"),
                    null, composer.consume(colorsLocal).hint, sp(13), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 24576, 0, 262122,
                )
            } else {
                composer.startReplaceGroup(109997333)
            }
            composer.endReplaceGroup()
            val listModifier = Modifier.fillMaxWidth(1.0f).heightIn(max = 260)
            // Remembered once with no invalidation check. It receives the MutableState objects
            // themselves, not their current values.
            var listContent = composer.rememberedValue()
            if (listContent === Composer.Empty) {
                listContent = StarListChoiceList(localLists, pendingRequest, saving, loading, isStarred, 2)
                composer.updateRememberedValue(listContent)
            }
            LazyList(
                listModifier, null, null, null, null, null, false, null, listContent as StarListChoiceList,
                composer, 805306374, 510,
            )
            val buttonEnabled = !saving.value
            val buttonModifier = Modifier.fillMaxWidth(1.0f)
            // Rebuilt when onDismiss, starListRepository or account changes. buttonEnabled is
            // re-read from saving on every run, so the button stays disabled while saving is true.
            val buttonInvalid =
                composer.changed(onDismiss) or composer.changedInstance(starListRepository) or composer.changed(account)
            var onButtonClick = composer.rememberedValue()
            if (buttonInvalid || onButtonClick === Composer.Empty) {
                onButtonClick = ButtonAction(onDismiss, starListRepository, account, 0)
                composer.updateRememberedValue(onButtonClick)
            }
            FilledButton(
                onButtonClick as () -> Unit, buttonModifier, buttonEnabled, null, null, null,
                SheetComposables.buttonContent, composer, 805306416, 504,
            )
            // Closes the node opened by startReusableNode; every child emitted above belongs to
            // it.
            composer.endNode()
        } else {
            // Nothing changed, so the composer jumps past this group and keeps its earlier
            // content.
            composer.skipToGroupEnd()
        }
    }
}
