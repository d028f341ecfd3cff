/*
 * BlameLambda is a four-argument function object whose behaviour is chosen by kind, with first and
 * second holding captured values, p2 carrying per-call data, p3 a composer and p4 an int bit set;
 * p1 is not read by any branch. Kind 0 shows the NavigationController's base screen when no
 * Overlay is given, and otherwise provides the overlay through NavLocals.localOverlay and renders
 * a ScreenLambda. Kind 1 lays out one blame row: a line number next to that line's text from a
 * BlameSnapshot. Any other kind renders one Issue item whose click calls the captured onOpen
 * callback.
 */
package app.nav2

import app.nav.NavLocals
import app.nav.NavigationController
import app.nav.Overlay
import app.screen.ScreenLambda
import app.theme.AppTheme
import app.theme.ThemeColors
import app.ui3.AvatarImage
import app.ui4.SwitchAction
import com.pelbevex.data.BlameRange
import com.pelbevex.data.BlameSnapshot
import com.pelbevex.data.Issue
import com.pelbevex.data.IssueQuery
import g2.*
import x2.d

class BlameLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val navigation = first as NavigationController
                val stateHolder = second as u2.d_2
                val overlay = p2 as Overlay?
                val composer = p3 as g2.i0_2
                // The result is discarded, but the cast still throws ClassCastException if p4 is
                // not an Int.
                p4 as Int
                // A null overlay means the base screen is shown. Each branch calls composer.b0
                // with its own integer first and composer.p(false) last, so both paths make the
                // same pair of calls.
                if (overlay == null) {
                    composer.b0(1966253084)
                    NavScreens.baseScreen(navigation, stateHolder, composer, 0)
                    composer.p(false)
                } else {
                    composer.b0(1966318990)
                    g2.s_2.a(
                        NavLocals.localOverlay.a(overlay),
                        r2.i.d(-828880683, ScreenLambda(20, stateHolder, overlay), composer),
                        composer,
                        56,
                    )
                    composer.p(false)
                }
                return Unit
            }
            1 -> {
                val range = first as BlameRange
                val snapshot = second as BlameSnapshot
                val index = p2 as Int
                val composer = p3 as g2.i0_2
                var changed = p4 as Int
                // When bits 0x30 of changed are clear, one of them is filled in from
                // composer.d(index): 32 if it returns true, 16 otherwise. For example, changed 0
                // with d true becomes 32.
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composer.d(index)) 32 else 16
                }
                // Mask 0x91 keeps bits 1, 16 and 128, and the second argument is false only when
                // the result is exactly 144. For example, changed 144 gives false, while 160 masks
                // to 128 and gives true; the false case takes the composer.U() path.
                if (composer.R(changed and 1, (changed and 0x91) != 144)) {
                    val absoluteLine = range.start + index
                    val modifier = x2.n_2.a
                    val rowModifier = i1.d_2.z(i1.c2_2.c(modifier, 1.0f), 12.0f, 2)
                    val measurePolicy = i1.x1_2.a(i1.j_2.a, x2.b_2.a0, composer, 0)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = x2.a_2.c(composer, rowModifier)
                    val factory = x3.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    g2.s_2.K(composer, measurePolicy, x3.g_2.f)
                    g2.s_2.K(composer, localMap, x3.g_2.e)
                    g2.s_2.K(composer, compositeKeyHash, x3.g_2.g)
                    g2.s_2.G(composer, x3.g_2.h)
                    g2.s_2.K(composer, materialized, x3.g_2.d)
                    val lineNumber = absoluteLine.toString()
                    val numberModifier = i1.c2_2.p(modifier, 48.0f)
                    val colors = AppTheme.localColors
                    val numberColor = (composer.j(colors) as ThemeColors).secondaryText
                    val codeStyle = AppTheme.codeStyle
                    c2.ua_2.b(
                        lineNumber, numberModifier, numberColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, codeStyle,
                        composer, 48, 12582912, 131064,
                    )
                    val lineContent = snapshot.lines[absoluteLine - 1]
                    if (!(1.0f > 0.0)) {
                        j1.a_2.a("invalid weight; must be greater than zero")
                    }
                    c2.ua_2.b(
                        lineContent, i1.f1_2(1.0f, true), (composer.j(colors) as ThemeColors).primaryText, 0L, null, null,
                        0L, null, 0L, 0, false, 0, 0, codeStyle, composer, 0, 12582912, 131064,
                    )
                    composer.p(true)
                } else {
                    composer.U()
                }
                return Unit
            }
            else -> {
                val query = first as IssueQuery
                val onOpen = second as Function1<*, *>
                val issue = p2 as Issue
                val composer = p3 as g2.i0_2
                val changed = p4 as Int
                val repo = query.repo
                var ownerForDetail: String? = null
                // An owner string is derived only when the query has no repo. It is whatever
                // follows the first "/repos/" in repositoryUrl, or the whole URL if that marker is
                // absent; for example, ".../repos/a/b" gives "a/b". When the query has a repo,
                // null is passed.
                if (repo == null) {
                    val repositoryUrl = issue.repositoryUrl
                    if (repositoryUrl != null) {
                        ownerForDetail = repositoryUrl.substringAfter("/repos/", repositoryUrl)
                    }
                }
                // `or` is used rather than `||`, so composer.f and composer.h are both always
                // called. A new SwitchAction is built and stored only when either reports a change
                // or when the value read by composer.O() equals g2.m_2.a; otherwise the stored
                // click handler is reused.
                val inputsChanged = composer.f(onOpen) or composer.h(issue)
                var onClick = composer.O()
                if (inputsChanged || onClick == g2.m_2.a) {
                    onClick = SwitchAction(8, onOpen, issue)
                    composer.m0(onClick)
                }
                // The changed bits are shifted right by three and masked to 0xe before being
                // passed on; for example, 112 becomes 14.
                AvatarImage.issueItem(issue, ownerForDetail, onClick as Function0<*>, composer, (changed shr 3) and 0xe, 0)
                return Unit
            }
        }
    }
}
