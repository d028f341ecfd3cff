/*
 * Bundles three unrelated callbacks behind one Function1 and picks the branch by kind. Each branch
 * reads its inputs from five untyped fields whose types depend on that kind. Kind 0 receives new
 * coordinates and stores them in the shared q0_2 state; when flag is set it also refreshes handle
 * values and then passes the layout to the active session. Kind 1 fills a LazyListScope with a
 * summary entry followed by one entry per list element. Any other kind runs two callbacks and then
 * shows a toast.
 */
package app.starlist

import app.ui.screens.a2_2
import app.ui.screens.d3_2
import app.ui.screens.f2_2
import android.content.Context
import app.components.KeyFunctions as KeySelector
import app.ui3.ListIndexAccess
import app.ui3.ListItemContent
import app.ui3.IssueUiUtils.showToast
import app.ui4.ScreenLambda
import c2.a3_2
import sb.a
import com.pelbevex.data.Repo
import app.starlist.g0_2
import app.starlist.l1_2
import app.starlist.q0_2
import app.starlist.r_2
import y3.t2_2
import y3.x1_2
import n4.a
import n4.b
import v3.c
import k1.c
import y3.a
import y3.b

/**
 * The field types depend on kind: kind 0 expects q0_2, t2_2, d3_2, n4.w_2 and n4.p_2, and kind 1
 * expects a List and four g2.e1_2 values. The remaining branch expects the values the secondary
 * constructor passes, and a mismatched pairing throws ClassCastException at the casts in invoke.
 */
class ScreenActionLambda(
    val state: Any?,
    val flag: Boolean,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Arguments are stored in a different order from this parameter list: scope goes to state,
     * flagCallback to first, repoCallback to second, repo to third and context to fourth, and kind
     * is fixed at 2.
     */
    constructor(
        scope: sb.b_2,
        flagCallback: sb.i,
        flag: Boolean,
        repoCallback: sb.i,
        repo: Repo,
        context: Context
    ) : this(scope, flag, flagCallback, repoCallback, repo, context, 2)

    /**
     * Every branch returns Unit, and any kind other than 0 and 1 falls through to the toast
     * branch.
     */
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            val screenState = state as q0_2
            val handleState = screenState.o
            val windowInfo = first as t2_2
            val selectionManager = second as d3_2
            val textValue = third as n4.w_2
            val offsetMapping = fourth as n4.p_2
            val coordinates = p as v3.u_2
            // The coordinates are stored on the state and on any current layout proxy before the
            // flag check, so they are kept even when flag is false.
            screenState.h = coordinates

            val layoutProxy: l1_2? = screenState.d()
            if (layoutProxy != null) layoutProxy.b = coordinates

            if (flag) {
                // Selection mode refreshes the selection manager, fills m and n from f2_2.v with
                // true and false, and sets handleState. Cursor mode only sets handleState from
                // f2_2.v with true, and any other mode leaves these values unchanged.
                if (screenState.a() == g0_2.Selection) {
                    // selectionManager.r() runs only when screenState.l and the window info's a
                    // are both true; otherwise o() runs.
                    if (screenState.l.value && (windowInfo as x1_2).a.value) {
                        selectionManager.r()
                    } else {
                        selectionManager.o()
                    }

                    screenState.m.value = f2_2.v(selectionManager, true)
                    screenState.n.value = f2_2.v(selectionManager, false)
                    handleState.value = i4.n0_2.c(textValue.b)
                } else if (screenState.a() == g0_2.Cursor) {
                    handleState.value = f2_2.v(selectionManager, true)
                }

                // r_2.y runs in every mode once flag is set, after the handle values above have
                // been written.
                r_2.y(screenState, textValue, offsetMapping)

                // Notification needs a proxy, a non-null session with b() true, inner coordinates
                // for which F() is true, and outer coordinates; if any of these is missing, the
                // notification is skipped silently.
                val currentProxy: l1_2? = screenState.d()
                if (currentProxy != null) {
                    val session = screenState.e
                    if (session != null && screenState.b()) {
                        val innerCoordinates = currentProxy.b
                        if (innerCoordinates != null && innerCoordinates.F()) {
                            val outerCoordinates = currentProxy.c
                            if (outerCoordinates != null) {
                                val layoutResult = currentProxy.a
                                val callback = a2_2(3, innerCoordinates)
                                val visibleBounds = f2_2.z(innerCoordinates)
                                val localBounds = innerCoordinates.H(outerCoordinates, false)
                                // Only notify the session that is still the active one
                                if (session.a.b.get() == session) {
                                    session.b.d(
                                        textValue,
                                        offsetMapping,
                                        layoutResult,
                                        callback,
                                        visibleBounds,
                                        localBounds
                                    )
                                }
                            }
                        }
                    }
                }
            }

            Unit
        }

        1 -> {
            val list = state as List<*>
            val summaryFirstState = first as g2.e1_2
            val summarySecondState = second as g2.e1_2
            val itemFirstState = third as g2.e1_2
            val itemSecondState = fourth as g2.e1_2
            val scope = p as androidx.compose.foundation.lazy.LazyListScope

            // The summary entry is added before the per-element entries, so it comes first in the
            // scope.
            val summary = ScreenLambda(list, flag, summaryFirstState, summarySecondState, 0)
            k1.g_2.b(scope, "summary", r2.d_2(-839229092, summary, true), 2)

            val keySelector = KeySelector(12)
            val size = list.size
            // Each element's key comes from a3_2 over keySelector and the list, its content type
            // from ListIndexAccess, and its content from ListItemContent; all three read the same
            // list.
            val key = a3_2(13, keySelector, list)
            val contentType = ListIndexAccess(list, 5)
            val itemContent = ListItemContent(list, itemFirstState, itemSecondState, 2)
            scope.c(
                size,
                key,
                contentType,
                r2.d_2(802480018, itemContent, true)
            )

            Unit
        }

        else -> {
            val scope = state as sb.b_2
            val flagCallback = first as sb.i
            val repoCallback = second as sb.i
            val repo = third as Repo
            val context = fourth as Context
            val s = p as String
            // The callbacks and the toast run only when ac.n_2.r0 returns true for the scope.
            // flagCallback receives flag before repoCallback receives repo, and the toast shows
            // the invoked argument.
            if (ac.n_2.r0(scope)) {
                flagCallback.a(flag)
                repoCallback.a(repo)
                showToast(context, s)
            }
            Unit
        }
    }
}
