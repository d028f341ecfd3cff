/*
 * Draws a repository list screen as a composable function object, with the body chosen by
 * `variant`. Variant 0 shows an error message with retry, a loading indicator, or a refreshable
 * container. Variant 1 fills that container with a lazy list, a scroll effect and a scroll-to-top
 * button. Variant 0 builds its container content as a nested RepoListScreen made through the
 * second constructor, so a variant-0 call always leads into a variant-1 call. Both bodies take the
 * object returned by composer.O() and replace it, passing the new object to m0(), only when a
 * tracked argument changed or that object is the g2.m_2.a sentinel.
 */
package app.ui4

import android.content.Context
import app.ui3.IssueUiUtils as CommonViews
import app.components.ListStateTracker
import app.components.ScrollControls
import app.nav.AnyTaskRunner as LoadState
import app.nav.NavigationController as RepoActions
import app.nav.Api2 as RepoController
import app.model.ScrollToItemEffect
import app.ui4.DiscussionContent as RepoListContent
import app.ui4.TaskRunnerAction as LoadStateAction
import app.theme.ThemeColors
import com.pelbevex.data.Repo
import g2.*
import u4.U
import u4.R
import u4.a
import x2.d

// One class carries two bodies; variant 0 is the padded screen body, variant 1 the pull-to-refresh content.
class RepoListScreen private constructor(
    val variant: Int,
    val state: LoadState,
    val listState: k1.w_2,
    val density: u4.d_2,
    val repo: Repo?,
    val uiState: LoadState,
    val colors: ThemeColors,
    val callbacks: RepoController,
    val pagingState: LoadState,
    val context: Context,
    val title: g2.e1_2,
    val subtitle: String?,
    val hint: String,
    val errorState: LoadState,
    val label: String,
    val actions: RepoActions,
    val expandedState: g2.e1_2,
    val isLoading: Boolean,
    val isEmpty: Boolean,
    val items: List<Any>,
    val detailState: LoadState,
    val pageIndexState: g2.e1_2,
    val selectionState: g2.e1_2,
    val sortOrderState: g2.e1_2,
    val filterState: g2.e1_2,
    val viewModeState: g2.e1_2,
    val scrollState: g2.e1_2
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Fixes variant 0. Call sites pick this overload by a k1.w_2 as the first argument, while the
     * other constructor takes a LoadState first.
     */
    constructor(
        listState: k1.w_2,
        repo: Repo?,
        state: LoadState,
        title: g2.e1_2,
        uiState: LoadState,
        pagingState: LoadState,
        errorState: LoadState,
        detailState: LoadState,
        density: u4.d_2,
        colors: ThemeColors,
        callbacks: RepoController,
        context: Context,
        subtitle: String?,
        hint: String,
        label: String,
        actions: RepoActions,
        expandedState: g2.e1_2,
        isLoading: Boolean,
        isEmpty: Boolean,
        items: List<Any>,
        pageIndexState: g2.e1_2,
        selectionState: g2.e1_2,
        sortOrderState: g2.e1_2,
        filterState: g2.e1_2,
        viewModeState: g2.e1_2,
        scrollState: g2.e1_2
    ) : this(
        0, state, listState, density, repo, uiState, colors, callbacks, pagingState, context, title, subtitle,
        hint, errorState, label, actions, expandedState, isLoading, isEmpty, items, detailState, pageIndexState,
        selectionState, sortOrderState, filterState, viewModeState, scrollState
    )

    /**
     * Fixes variant 1. Variant 0 reaches this overload by passing pagingState, a LoadState, as the
     * first argument.
     */
    constructor(
        state: LoadState,
        listState: k1.w_2,
        density: u4.d_2,
        repo: Repo?,
        uiState: LoadState,
        colors: ThemeColors,
        callbacks: RepoController,
        pagingState: LoadState,
        context: Context,
        title: g2.e1_2,
        subtitle: String?,
        hint: String,
        errorState: LoadState,
        label: String,
        actions: RepoActions,
        expandedState: g2.e1_2,
        isLoading: Boolean,
        isEmpty: Boolean,
        items: List<Any>,
        detailState: LoadState,
        pageIndexState: g2.e1_2,
        selectionState: g2.e1_2,
        sortOrderState: g2.e1_2,
        filterState: g2.e1_2,
        viewModeState: g2.e1_2,
        scrollState: g2.e1_2
    ) : this(
        1, state, listState, density, repo, uiState, colors, callbacks, pagingState, context, title, subtitle,
        hint, errorState, label, actions, expandedState, isLoading, isEmpty, items, detailState, pageIndexState,
        selectionState, sortOrderState, filterState, viewModeState, scrollState
    )

    /**
     * Variant 0 expects (padding, composer, flags) and variant 1 expects (box scope, composer,
     * flags). Any other argument types throw ClassCastException. Every path returns Unit.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        when (variant) {
            0 -> {
                val padding = o as i1.o1_2
                val composer = o1 as g2.i0_2
                var flags = o2 as Int
                // If bits 1–2 of flags are both clear, bit 4 or bit 2 is set from f(padding). For
                // example, flags 0 with f returning true becomes 4.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.f(padding)) 4 else 2)
                }
                // R gets bit 1 of flags, and false only when flags masked with 0x13 equals 18. For
                // example, 18 gives false, while 4 gives true. When R returns false, only U() is
                // called.
                if (composer.R(flags and 1, (flags and 0x13) != 18)) {
                    ListStateTracker.track(listState, composer, 0)
                    val modifier = x2.n_2.a
                    val empty = g2.m_2.a
                    // The error view appears only while no repo is present. Once repo is non-null,
                    // the refresh container wins even if state.error() is set.
                    if (repo == null && state.error() != null) {
                        val message = j6.e0_2.f(2114007802, composer, state)
                        val paddedModifier = i1.d_2.x(modifier, padding)
                        val changed = composer.h(state)
                        var retry = composer.O()
                        // The retry action is rebuilt only when h(state) reports a change or the
                        // slot still holds the sentinel. Otherwise the earlier LoadStateAction is
                        // reused.
                        if (changed || retry === empty) {
                            retry = LoadStateAction(state, 5)
                            composer.m0(retry)
                        }
                        CommonViews.ErrorMessage(message, paddedModifier, null, null, retry as () -> Unit, composer, 0, 12)
                        composer.p(false)
                    } else if (repo == null) {
                        composer.b0(2114010755)
                        CommonViews.LoadingIndicator(0, 0, composer, i1.d_2.x(modifier, padding).d(i1.c2_2.c))
                        composer.p(false)
                    } else {
                        composer.b0(2114024644)
                        val refreshing = state.isLoading()
                        val changed = composer.f(title) or composer.h(state) or composer.h(uiState) or
                            composer.h(pagingState) or composer.h(errorState) or composer.h(detailState)
                        var onRefresh = composer.O()
                        // onRefresh depends on title and five load states. A change in any of them
                        // rebuilds the u2.a_2 object with all six.
                        if (changed || onRefresh === empty) {
                            onRefresh = u2.a_2(state, uiState, pagingState, errorState, detailState, title, 7)
                            composer.m0(onRefresh)
                        }
                        // The nested screen receives the load states rotated. Its state is this
                        // pagingState, its uiState is this errorState, its pagingState is this
                        // state, its errorState is this detailState, and its detailState is this
                        // uiState. Reordering these arguments changes which state each variant-1
                        // step reads.
                        e2.l_2.b(
                            refreshing, onRefresh as () -> Unit, i1.d_2.x(modifier, padding), null, null, null,
                            r2.i.d(
                                1503188754,
                                RepoListScreen(
                                    pagingState, listState, density, repo, errorState, colors, callbacks, state,
                                    context, title, subtitle, hint, detailState, label, actions, expandedState,
                                    isLoading, isEmpty, items, uiState, pageIndexState, selectionState,
                                    sortOrderState, filterState, viewModeState, scrollState
                                ),
                                composer
                            ),
                            composer, 1572864
                        )
                        composer.p(false)
                    }
                } else {
                    composer.U()
                }
                return Unit
            }
            else -> {
                val boxScope = o as i1.r_2
                val composer = o1 as g2.i0_2
                val flagsIn = o2 as Int
                val flags = if ((flagsIn and 6) == 0) flagsIn or (if (composer.f(boxScope)) 4 else 2) else flagsIn
                if (composer.R(flags and 1, (flags and 0x13) != 18)) {
                    // A non-null value that is not a Map throws ClassCastException. A map with one
                    // entry gives a target index of 5, while null or an empty map gives 4.
                    val value = state.data.value as Map<*, *>?
                    // target item index handed to the scroll effect
                    val targetIndex = if (value != null && !value.isEmpty()) 5 else 4
                    val pageIndex = pageIndexState.value as Int?
                    val changed = composer.f(listState) or composer.d(targetIndex) or composer.f(density)
                    // The scroll effect is rebuilt when listState, targetIndex or density changes.
                    // A change to pageIndexState alone keeps the existing effect.
                    var effect = composer.O()
                    val empty = g2.m_2.a
                    if (changed || effect === empty) {
                        effect = ScrollToItemEffect(listState, targetIndex, density, pageIndexState, null)
                        composer.m0(effect)
                    }
                    g2.s_2.f(composer, pageIndex, effect as suspend (xc.y_2) -> Unit)
                    val fillMaxSize = i1.c2_2.c
                    // The content lambda is rebuilt only when one of these eighteen inputs
                    // changes, or when the slot holds the sentinel.
                    val contentChanged = composer.h(repo) or composer.h(uiState) or composer.f(colors) or
                        composer.h(callbacks) or composer.h(pagingState) or composer.h(context) or
                        composer.f(title) or composer.f(subtitle) or composer.f(hint) or
                        composer.h(errorState) or composer.f(label) or composer.h(actions) or
                        composer.f(expandedState) or composer.g(isLoading) or composer.g(isEmpty) or
                        composer.h(state) or composer.h(items) or composer.h(detailState)
                    var content = composer.O()
                    if (contentChanged || content === empty) {
                        // repo and subtitle must be non-null here, or `!!` throws
                        // NullPointerException. Variant 0 creates this body only in its
                        // non-null-repo branch, but it never checks subtitle.
                        content = RepoListContent(
                            state, repo!!, uiState, errorState, colors, callbacks, pagingState, context, title,
                            subtitle!!, hint, selectionState, sortOrderState, actions, filterState, label,
                            expandedState, isLoading, isEmpty, detailState, items, viewModeState, pageIndexState,
                            scrollState
                        )
                        composer.m0(content)
                    }
                    k2.a_2.b(
                        fillMaxSize, listState, null, null, null, null, false, null,
                        content as (androidx.compose.foundation.lazy.LazyListScope) -> Unit, composer, 6, 508
                    )
                    // flags masked with 0xe carries the bit set for boxScope. For example, flags 4
                    // passes 4.
                    ScrollControls.ScrollToTopButton(boxScope, listState, null, composer, flags and 0xe)
                } else {
                    composer.U()
                }
                return Unit
            }
        }
    }
}
