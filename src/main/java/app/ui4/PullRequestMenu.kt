/*
 * Builds the overflow menu for an issue or pull request detail screen and hands it to
 * FormControls.ActionMenu. When detail is loaded and writable is true, pull request items are
 * added, gated by ThreadAccess flags and by the open, draft and merged state. When writable is
 * false, only close or reopen items are added, under changeState. Copy link, share and open in
 * browser are appended in every case, even when detail is null. Each callback is kept with
 * remember, so it survives recomposition until one of its keys changes.
 */
package app.ui4

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.RowScope as PageScope
import app.nav.Api2
import app.nav.NavigationController
import app.nav.TaskRunner
import app.navigation.DataClassHelper
import app.navigation.LinkOpener
import app.i18n.Strings
import app.ui.DispatchAction
import app.ui.screens.CopyCommandAction
import app.ui3.FormControls
import app.ui3.MenuAction
import com.pelbevex.data.ThreadAccess
import app.ui4.IssueBundle as PullDetailHolder

// kotlin.jvm.functions.Function3 implementation.
class PullRequestMenu(
    private val detail: PullDetailHolder?,
    private val writable: Boolean,
    private val access: ThreadAccess,
    private val draftState: MutableState<Boolean>,
    private val viewModel: Api2,
    private val navigator: TaskRunner<*>,
    private val context: Context,
    private val owner: String,
    private val repo: String,
    private val number: Int,
    private val fileChanges: NavigationController,
    private val url: String,
    private val mergeState: MutableState<Boolean>,
    private val reviewState: MutableState<Boolean>,
    private val requestReviewState: MutableState<*>,
    private val stateToggle: MutableState<*>
) : (PageScope, Composer, Int) -> Unit {
    /**
     * page is not used; the composer and changed flags go to compiled.composed, which runs menu.
     */
    override fun invoke(page: PageScope, composer: Composer, changed: Int) = compiled.composed(composer, changed) { menu(composer) }

    @Composable
    private fun menu(composer: Composer) {
        // A new list is built on each composition and passed on as a read-only copy.
        val menuItems = mutableListOf<MenuAction>()
        val detail = this.detail
        if (detail != null) {
            val issue = detail.issue
            val isOpen = issue.state == "open"
            val pull = detail.pull
            
            if (writable) {
                // The open branch needs state "open", a pull object and an unmerged pull. Its else
                // branch covers closed issues and issues without a pull.
                if (isOpen && pull != null && !pull.merged) {
                    if (pull.draft) {
                        // A draft can only be marked ready here; merge is offered only for
                        // non-draft pulls.
                        if (access.toggleDraft) {
                            val markReady = Strings.get("标记为可评审")
                            val onMarkReady = remember(detail, context, viewModel, draftState, navigator) {
                                // RefreshAction is shared by two items: kind 1 here and kind 2 for
                                // convert to draft below.
                                RefreshAction(detail, context, viewModel, draftState, navigator, 1)
                            }
                            DataClassHelper.addItem(markReady, false, onMarkReady, menuItems)
                        }
                    } else {
                        if (access.merge) {
                            val mergePr = Strings.get("合并 Pull Request…")
                            // With no keys, remember builds FilterResetAction once and keeps the
                            // first mergeState it saw. The codes 18, 19 and 20 tie each action to
                            // merge, review and request review.
                            val onMergePr = remember { FilterResetAction(mergeState, 18) }
                            DataClassHelper.addItem(mergePr, false, onMergePr, menuItems)
                        }
                    }

                    // Submit review is offered only when access.author is false.
                    if (!access.author) {
                        val submitReview = Strings.get("提交审查…")
                        val onSubmitReview = remember { FilterResetAction(reviewState, 19) }
                        DataClassHelper.addItem(submitReview, false, onSubmitReview, menuItems)
                    }

                    if (access.editMeta) {
                        val requestReview = Strings.get("请求审查…")
                        val onRequestReview = remember { FilterResetAction(requestReviewState, 20) }
                        DataClassHelper.addItem(requestReview, false, onRequestReview, menuItems)
                    }

                    // Because of the draft test, a pull shows either mark ready or convert to
                    // draft, never both.
                    if (!pull.draft && access.toggleDraft) {
                        val convertToDraft = Strings.get("转为草稿")
                        val onConvertDraft = remember(detail, context, viewModel, draftState, navigator) {
                            RefreshAction(detail, context, viewModel, draftState, navigator, 2)
                        }
                        DataClassHelper.addItem(convertToDraft, false, onConvertDraft, menuItems)
                    }

                    if (access.changeState) {
                        val closePr = Strings.get("关闭 Pull Request")
                        // stateToggle codes by item: 2 close pull, 3 reopen pull, 4 close
                        // completed, 0 close not planned, 1 reopen issue.
                        val onClosePr = remember(owner, repo, number) { IssueStateDialogCallback(owner, repo, number, stateToggle, 2) }
                        DataClassHelper.addItem(closePr, true, onClosePr, menuItems)
                    }
                } else {
                    // A merged pull, or a closed issue with no pull, gets no state item here.
                    if (pull != null && !pull.merged && access.changeState) {
                        val reopen = Strings.get("重新开启")
                        val onReopen = remember(owner, repo, number) { IssueStateDialogCallback(owner, repo, number, stateToggle, 3) }
                        DataClassHelper.addItem(reopen, false, onReopen, menuItems)
                    }
                }

                // View changes and copy checkout are added for every writable detail, whatever its
                // state.
                val viewChanges = Strings.get("查看文件变更")
                val onViewChanges = remember(fileChanges, owner, repo, number) { DispatchAction(fileChanges, owner, repo, number) }
                // Adds the item and returns the localized label of the next one.
                val checkoutLabel = DataClassHelper.addItemLabelled(viewChanges, false, onViewChanges, menuItems, "复制检出命令")
                
                // CopyCommandAction is keyed only on context and number, since those are the only
                // values it receives besides the fixed 3.
                val onCopyCheckout = remember(context, number) { CopyCommandAction(number, 3, context) }
                DataClassHelper.addItem(checkoutLabel, false, onCopyCheckout, menuItems)
            } else {
                // Without writable, only access.changeState and isOpen matter; the pull and its
                // merged flag are not checked.
                if (access.changeState) {
                    if (isOpen) {
                        val closeCompleted = Strings.get("关闭（已完成）")
                        val onCloseCompleted = remember(owner, repo, number) { IssueStateDialogCallback(owner, repo, number, stateToggle, 4) }
                        val spaceAfterClose = DataClassHelper.addItemLabelled(closeCompleted, false, onCloseCompleted, menuItems, "关闭（不计划）")
                        
                        val onCloseNotPlanned = remember(owner, repo, number) { IssueStateDialogCallback(owner, repo, number, stateToggle, 0) }
                        DataClassHelper.addItem(spaceAfterClose, false, onCloseNotPlanned, menuItems)
                    } else {
                        val reopen = Strings.get("重新开启")
                        val onReopen = remember(owner, repo, number) { IssueStateDialogCallback(owner, repo, number, stateToggle, 1) }
                        DataClassHelper.addItem(reopen, false, onReopen, menuItems)
                    }
                }
            }
        }
        
        // Reached even when detail is null, so the menu always holds at least these three link
        // items.
        val copyLink = Strings.get("复制链接")
        val onCopyLink = remember(context, url) { LinkOpener(context, url, 21) }
        // Each addItemLabelled call adds its item and returns the next label: copy link gives
        // share, share gives open in browser. The last item is added directly.
        val shareLabel = DataClassHelper.addItemLabelled(copyLink, false, onCopyLink, menuItems, "分享")
        
        val onShareLink = remember(context, url) { LinkOpener(context, url, 22) }
        val openInBrowser = DataClassHelper.addItemLabelled(shareLabel, false, onShareLink, menuItems, "在浏览器打开")
        
        val onOpenBrowser = remember(context, url) { LinkOpener(context, url, 23) }
        menuItems.add(MenuAction(openInBrowser, false, onOpenBrowser))
        
        FormControls.ActionMenu(menuItems.toList(), 0L, composer, 0, 2)
    }
}
