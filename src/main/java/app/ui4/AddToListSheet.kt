/*
 * Renders the body of a sheet for adding a repository to GitHub star lists, reading all state from
 * holders passed into AddToListSheet. Each pass emits, in order: a hint when the repository is not
 * starred, a banner for refreshError, a banner when the list task failed, then a loading
 * placeholder, an empty-lists hint or one toggle row per star list, and finally a button.
 * Selection, saving and error state live in the MutableState fields and are read fresh on every
 * pass. Click handlers are kept across passes and rebuilt only when their checked inputs change.
 */
package app.ui4

import android.content.Context
import com.pelbevex.data.GitHubStarList
import com.pelbevex.data.Repo
import com.pelbevex.data.RepositoryListMemberships
import com.pelbevex.data.StarListAccount
import app.i18n.Strings
import app.nav.TaskRunner
import app.theme.ThemeColors
import app.ui3.IssueUiUtils as Banners
import g2.*
import u4.U
import u4.R
import u4.a
import x2.d

/**
 * Column body taking the scope, composer and change flags. The nullable lists decides between
 * loading, error and content, while starLists supplies the rows. Every MutableState field is typed
 * Any? and cast where it is read, so each must hold the type its reader expects, such as
 * RepositoryListMemberships, String or Set.
 */
class AddToListSheet(
    val colors: ThemeColors,
    val lists: List<GitHubStarList>?,
    val viewModel: TaskRunner<List<GitHubStarList>>,
    val actions: xc.y_2,
    val account: StarListAccount,
    val repo: Repo,
    val starLists: List<GitHubStarList>,
    val sheetContent: Function0<Unit>,
    val membership: androidx.compose.runtime.MutableState<Any?>,
    val ownedRepo: androidx.compose.runtime.MutableState<Any?>,
    val refreshError: androidx.compose.runtime.MutableState<Any?>,
    val context: Context,
    val onDone: Function0<Unit>,
    val pendingIds: androidx.compose.runtime.MutableState<Any?>,
    val pendingSelection: androidx.compose.runtime.MutableState<Any?>,
    val savedIds: androidx.compose.runtime.MutableState<Any?>,
    val loadError: androidx.compose.runtime.MutableState<Any?>,
    val pendingError: androidx.compose.runtime.MutableState<Any?>,
    val listLookupError: androidx.compose.runtime.MutableState<Any?>,

) : Function3<androidx.compose.foundation.layout.ColumnScope, g2.i0_2, Int, Unit> {

    override fun invoke(scope: androidx.compose.foundation.layout.ColumnScope, composer: g2.i0_2, changed: Int): Unit {
        // When this check on the changed flags fails, U is called and no content is emitted for
        // this pass.
        if (!composer.R(changed and 1, changed and 17 != 16)) {
            composer.U()
        } else {
                // The hint appears only once memberships are known and the repository is not
                // starred; a null membership shows nothing here. The text depends on whether
                // isOwnedRepo reports the repository as owned.
                val currentMembership = membership.value as RepositoryListMemberships?
                if (currentMembership != null && !currentMembership.starred) {
                    composer.b0(-374575504)
                    c2.ua_2.b(
                        Strings.localize(
                            if (AddToListSheetUi.isOwnedRepo(ownedRepo)) "这是你拥有的仓库，可以直接加入列表。"
                        else
                                "请先 Star 仓库再添加；仍可移除已有分类。"
                        ),
                        null,
                        colors.mutedText,
                        u4.a_2.e(12),
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        24576,
                        0,
                        262122
                    )
                    composer.p(false)
                } else {
                    composer.b0(-374434237)
                    composer.p(false)
                }
                val modifier = x2.n_2.a
                val empty = g2.m_2.a
                // A non-null refreshError string produces a full-width banner whose action is a
                // StarListToggle built from the sheet state.
                val refreshMessage = refreshError.value as String?
                if (refreshMessage == null) {
                    composer.b0(-374411763)
                    composer.p(false)
                } else {
                    composer.b0(-374411762)
                    val fillWidth = i1.c2_2.c(modifier, 1.0f)
                    // Reuse the remembered click handler unless one of its inputs changed
                    val invalid = composer.h(actions) or composer.f(account) or composer.h(repo) or
                        composer.h(viewModel) or composer.h(context) or composer.f(onDone)
                    var onClick = composer.O()
                    // The handler is rebuilt when any checked input changed or the stored value is
                    // the same object as empty; otherwise the stored handler is reused.
                    if (invalid || onClick === empty) {
                        onClick = StarListToggle(
                            pendingIds, pendingSelection, refreshError, actions, membership, account, repo,
                            viewModel, onDone, savedIds, loadError, ownedRepo, context, pendingError
                        )
                        composer.m0(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    Banners.ErrorBanner(refreshMessage, fillWidth, onClick as Function0<Unit>, composer, 48, 0)
                    composer.p(false)
                }
                // A task error with lists non-null adds a refresh banner above the existing rows.
                // With lists null, the read-failure branch below handles the error instead, so at
                // most one of these two banners appears.
                if (lists != null && viewModel.error() != null) {
                    composer.b0(-374151889)
                    val message = Strings.format("列表刷新失败：{0}", viewModel.error())
                    val fillWidth = i1.c2_2.c(modifier, 1.0f)
                    // Only viewModel feeds this retry handler, so it is rebuilt only when the task
                    // runner changes.
                    val invalid = composer.h(viewModel)
                    var onRetry = composer.O()
                    if (invalid || onRetry === empty) {
                        onRetry = TaskRunnerAction(viewModel, 22)
                        composer.m0(onRetry)
                    }
                    @Suppress("UNCHECKED_CAST")
                    Banners.ErrorBanner(message, fillWidth, onRetry as Function0<Unit>, composer, 48, 0)
                    composer.p(false)
                } else {
                    composer.b0(-374040413)
                    composer.p(false)
                }
                // Without list data, a task error shows a banner with retry, and otherwise a
                // full-width placeholder is shown. Row content renders only when lists is
                // non-null.
                if (lists == null && viewModel.error() != null) {
                    composer.b0(-1258989477)
                    val message = Strings.format("列表读取失败：{0}", viewModel.error())
                    val fillWidth = i1.c2_2.c(modifier, 1.0f)
                    val invalid = composer.h(viewModel)
                    var onRetry = composer.O()
                    if (invalid || onRetry === empty) {
                        onRetry = TaskRunnerAction(viewModel, 23)
                        composer.m0(onRetry)
                    }
                    @Suppress("UNCHECKED_CAST")
                    Banners.ErrorBanner(message, fillWidth, onRetry as Function0<Unit>, composer, 48, 0)
                    composer.p(false)
                } else if (lists == null) {
                    composer.b0(-1258985651)
                    Banners.LoadingPlaceholder(6, 0, composer, i1.c2_2.d(i1.c2_2.c(modifier, 1.0f), 72))
                    composer.p(false)
                } else {
                    composer.b0(-373742255)
                    val lookupError = listLookupError.value as String?
                    if (membership.value == null && lookupError != null) {
                        composer.b0(-1258978634)
                        val message = Strings.format("列表归属读取失败：{0}", lookupError)
                        val fillWidth = i1.c2_2.c(modifier, 1.0f)
                        val invalid = composer.h(actions) or composer.f(account) or composer.h(repo)
                        var onRetry = composer.O()
                        if (invalid || onRetry === empty) {
                            onRetry = MembershipReloadAction(
                                actions, pendingSelection, pendingIds, membership, listLookupError, account, repo,
                                savedIds, loadError, refreshError, 7
                            )
                            composer.m0(onRetry)
                        }
                        @Suppress("UNCHECKED_CAST")
                        Banners.ErrorBanner(message, fillWidth, onRetry as Function0<Unit>, composer, 48, 0)
                    } else {
                        composer.b0(-373548381)
                    }
                    composer.p(false)
                    // starLists, not lists, drives the rows, so a loaded but empty collection
                    // shows this hint instead of an empty column.
                    if (starLists.isEmpty()) {
                        composer.b0(-373502904)
                        c2.ua_2.b(
                            Strings.localize("还没有 GitHub 列表，新建一个后即可加入。"),
                            i1.d_2.z(modifier, 16, 8),
                            colors.mutedText,
                            u4.a_2.e(13),
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            24624,
                            0,
                            262120
                        )
                        composer.p(false)
                    } else {
                        composer.b0(-1258967108)
                        // Column layout node with one row per star list
                        val columnModifier = i1.c2_2.c(modifier, 1.0f)
                        // The column node is emitted directly. When composer.S is true a new node
                        // comes from factory, otherwise p0 is called. In both cases the measure
                        // policy, locals, key hash and materialized modifier are then written
                        // through g2.s_2.
                        val measurePolicy = i1.u_2.a(i1.j_2.c, x2.b_2.d0, composer, 0)
                        val keyHash = composer.T.hashCode()
                        val locals = composer.l()
                        val materialized = x2.a_2.c(composer, columnModifier)
                        val factory = x3.g_2.b
                        composer.f0()
                        if (composer.S) {
                            composer.k(factory)
                        } else {
                            composer.p0()
                        }
                        g2.s_2.K(composer, measurePolicy, x3.g_2.f)
                        g2.s_2.K(composer, locals, x3.g_2.e)
                        g2.s_2.K(composer, keyHash, x3.g_2.g)
                        g2.s_2.G(composer, x3.g_2.h)
                        g2.s_2.K(composer, materialized, x3.g_2.d)
                        composer.b0(-613226205)
                        for (list in starLists) {
                            // Checked state reads the set held by loadError when it is non-null
                            // and falls back to savedIds. For example, with loadError holding {5}
                            // and savedIds {3, 5}, the list with id 3 shows unchecked. When
                            // loadError is null, savedIds must hold a non-null Set or the cast
                            // throws.
                            val page = (loadError.value as Set<*>?) ?: savedIds.value as Set<*>
                            val selected = page.contains(list.id)
                            val latestMembership = membership.value as RepositoryListMemberships?
                            val canAdd = !(latestMembership != null && !latestMembership.starred &&
                                !AddToListSheetUi.isOwnedRepo(ownedRepo))
                            val enabled = membership.value != null && !AddToListSheetUi.isSaving(pendingIds) &&
                                (canAdd || selected)
                            // Including list in the check gives each row its own handler bound to
                            // that list, so a changed list object rebuilds that row's toggle.
                            val invalid = composer.h(actions) or composer.f(account) or composer.h(repo) or
                                composer.h(viewModel) or composer.h(context) or composer.f(onDone) or composer.f(list)
                            var onToggle = composer.O()
                            if (invalid || onToggle === empty) {
                                onToggle = StarListToggle(
                                    list, membership, loadError, savedIds, refreshError, actions, pendingSelection,
                                    account, repo, viewModel, onDone, ownedRepo, context, pendingError
                                )
                                composer.m0(onToggle)
                            }
                            @Suppress("UNCHECKED_CAST")
                            AddToListSheetUi.StarListRow(
                                list.name,
                                list.isPrivate,
                                Strings.format("{0} 个仓库", list.count),
                                selected,
                                enabled,
                                0.0f,
                                onToggle as Function0<Unit>,
                                composer,
                                0,
                                32
                            )
                        }
                        a1.p0_2.u(composer, false, true, false)
                    }
                    composer.p(false)
                }
                // The button is disabled while isSaving reports pendingIds as saving or isBusy
                // reports pendingSelection as busy. This holds regardless of which content branch
                // rendered above.
                val buttonEnabled = !AddToListSheetUi.isSaving(pendingIds) && !AddToListSheetUi.isBusy(pendingSelection)
                c2.e7_2.q(
                    sheetContent,
                    i1.c2_2.c(modifier, 1.0f),
                    buttonEnabled,
                    null,
                    null,
                    null,
                    ListSheetContent.saveButtonContent,
                    composer,
                    805306416,
                    504
                )
        }
        return zb.z_2.a
    }

}
