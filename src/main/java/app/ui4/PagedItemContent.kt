/*
 * Supplies the per-item row for paged lists as a four-argument Compose lambda whose kind decides
 * how the item argument is cast and drawn. Code search hits get a layout built around a click
 * callback, showing the repository name, the file path and, when one exists, a match fragment.
 * Gists and project summaries are passed to the gistRow and projectRow composables with a
 * SwitchAction callback. In every kind the callback is cached and rebuilt only when the item or
 * navigator is reported changed.
 */
package app.ui4

import com.pelbevex.data.CodeMatch
import com.pelbevex.data.CodeSearchHit
import com.pelbevex.data.Gist
import com.pelbevex.data.ProjectSummary
import app.nav.NavigationController
import app.theme.LocalAppColors as LocalThemeColors
import app.theme.ThemeColors
import app.ui4.ProfileComposables.gistRow as GistItem
import app.ui4.ProfileComposables.projectRow as ProjectSummaryItem
import g2.*
import u4.U
import u4.R
import u4.a
import x2.d

// Row content for the paged lists; kind selects code search hit (0 and other), gist (1) or project summary (2).
class PagedItemContent(val navigator: NavigationController, val kind: Int) : Function4<Any?, Any?, Any?, Any?, Any> {

    /**
     * The receiver is never read; the item comes second and the composer third. Kind 0 and every
     * kind other than 1 or 2 draw the same code search row, and the callback gets mode 0 for kind
     * 0 and 1 otherwise.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, item: Any?, composerArg: Any?, changedArg: Any?): Any {
        when (kind) {
            0 -> {
                val hit = item as CodeSearchHit
                val composer = composerArg as g2.i0_2
                val companion = x2.n_2.a
                val rowModifier = i1.c2_2.c(companion, 1.0f)
                // The callback is recreated when the hit or navigator is reported changed, or when
                // the value read back is the `empty` marker; otherwise the earlier
                // CodeSearchHitCallback is reused.
                val invalid = composer.h(hit) or composer.h(navigator)
                var onClick = composer.O()
                if (invalid || onClick === g2.m_2.a) {
                    onClick = CodeSearchHitCallback(hit, navigator, 0)
                    composer.m0(onClick)
                }
                val paddedModifier = i1.d_2.y(c1.p_2.l(rowModifier, false, null, null, onClick as Function0<Unit>, 15), 16f)
                // The measure policy, key hash, local map and materialized modifier are all
                // computed first, because the g2.s_2 calls below write each of them under an
                // x3.g_2 key.
                val measurePolicy = i1.u_2.a(i1.j_2.c, x2.b_2.d0, composer, 0)
                val keyHash = composer.T.hashCode()
                val localMap = composer.l()
                val materialized = x2.a_2.c(composer, paddedModifier)
                val factory = x3.g_2.b
                composer.f0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.p0()
                }
                g2.s_2.K(composer, measurePolicy, x3.g_2.f)
                g2.s_2.K(composer, localMap, x3.g_2.e)
                g2.s_2.K(composer, keyHash, x3.g_2.g)
                g2.s_2.G(composer, x3.g_2.h)
                g2.s_2.K(composer, materialized, x3.g_2.d)
                val fullName = hit.repository.fullName
                // When the check on fullName is true, the label is rebuilt from the owner login
                // and the repository name; owner "Foo" and name "Bar" give "Foo/Bar".
                val text = if (uc.m_2.P(fullName)) "${hit.repository.owner.login}/${hit.repository.name}" else fullName
                val themeLocal = LocalThemeColors
                c2.ua_2.b(text, null, (composer.j(themeLocal) as ThemeColors).secondaryText, u4.a_2.e(12), null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 24576, 0, 262122)
                c2.ua_2.b(hit.path, null, (composer.j(themeLocal) as ThemeColors).primaryText, u4.a_2.e(14), null, null, 0L, null, 0L, 2,
                        false, 2, 0, null, composer, 24576, 24960, 241642)
                // A third line is added only when a match with a non-null fragment is found in
                // textMatches. The fragment goes through uc.m_2.l0 with 1200 and sits under an 8f
                // top padding in mutedText.
                val match = ac.o_2.y0(hit.textMatches) as CodeMatch?
                val fragment = match?.fragment
                if (fragment == null) {
                    composer.b0(730591707)
                } else {
                    composer.b0(730591708)
                    val s = uc.m_2.l0(1200, fragment)
                    val topPadding = i1.d_2.C(companion, 0.0f, 8f, 0.0f, 0.0f, 13)
                    val fontSize = u4.a_2.e(12)
                    c2.ua_2.b(s, topPadding, (composer.j(themeLocal) as ThemeColors).mutedText, fontSize, null, m4.p_2.c, 0L, null, 0L, 2, false, 7, 0,
                            null, composer, 24624, 24960, 241512)
                }
                composer.p(false)
                composer.p(true)
            }
            1 -> {
                val gist = item as Gist
                val composer = composerArg as g2.i0_2
                val changed = changedArg as Int
                val invalid = composer.h(navigator) or composer.h(gist)
                var onOpen = composer.O()
                if (invalid || onOpen === g2.m_2.a) {
                    onOpen = SwitchAction(1, navigator, gist)
                    composer.m0(onOpen)
                }
                // Unlike kind 2, this branch runs no skip check before drawing the row. The row
                // gets bits 4 to 6 of changed moved down to bits 1 to 3: changed = 32 gives (32
                // shr 3) and 0xe = 4.
                GistItem(gist, onOpen as Function0<Unit>, composer, (changed shr 3) and 0xe)
            }
            2 -> {
                val summary = item as ProjectSummary
                val composer = composerArg as g2.i0_2
                var changed = changedArg as Int
                // When the bits under 0x30 are clear, the summary check sets 32 if it is reported
                // changed and 16 otherwise.
                if ((changed and 0x30) == 0) {
                    changed = changed or (if (composer.f(summary)) 32 else 16)
                }
                // The body is skipped only when the bits under 0x91 equal exactly 144. Changed =
                // 144 goes to composer.U(), while 32 or 16 composes.
                if (composer.R(changed and 1, (changed and 0x91) != 144)) {
                    // (changed and 0x70) == 32 marks the summary as changed from the flags alone,
                    // so 32 forces a new SwitchAction even with the same navigator, while 16
                    // leaves the decision to the navigator check.
                    val invalid = composer.h(navigator) or ((changed and 0x70) == 32)
                    var onOpen = composer.O()
                    if (invalid || onOpen === g2.m_2.a) {
                        onOpen = SwitchAction(22, navigator, summary)
                        composer.m0(onOpen)
                    }
                    // The shifted flags work out as (32 shr 3) and 0xe = 4 and (16 shr 3) and 0xe
                    // = 2.
                    ProjectSummaryItem(summary, onOpen as Function0<Unit>, composer, (changed shr 3) and 0xe)
                } else {
                    composer.U()
                }
            }
            else -> {
                val hit = item as CodeSearchHit
                val composer = composerArg as g2.i0_2
                val companion = x2.n_2.a
                val rowModifier = i1.c2_2.c(companion, 1.0f)
                val invalid = composer.h(hit) or composer.h(navigator)
                var onClick = composer.O()
                if (invalid || onClick === g2.m_2.a) {
                    // Same row as kind 0; only the callback mode differs, with 1 here.
                    onClick = CodeSearchHitCallback(hit, navigator, 1)
                    composer.m0(onClick)
                }
                val paddedModifier = i1.d_2.y(c1.p_2.l(rowModifier, false, null, null, onClick as Function0<Unit>, 15), 16f)
                val measurePolicy = i1.u_2.a(i1.j_2.c, x2.b_2.d0, composer, 0)
                val keyHash = composer.T.hashCode()
                val localMap = composer.l()
                val materialized = x2.a_2.c(composer, paddedModifier)
                val factory = x3.g_2.b
                composer.f0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.p0()
                }
                g2.s_2.K(composer, measurePolicy, x3.g_2.f)
                g2.s_2.K(composer, localMap, x3.g_2.e)
                g2.s_2.K(composer, keyHash, x3.g_2.g)
                g2.s_2.G(composer, x3.g_2.h)
                g2.s_2.K(composer, materialized, x3.g_2.d)
                val fullName = hit.repository.fullName
                val text = if (uc.m_2.P(fullName)) "${hit.repository.owner.login}/${hit.repository.name}" else fullName
                val themeLocal = LocalThemeColors
                c2.ua_2.b(text, null, (composer.j(themeLocal) as ThemeColors).secondaryText, u4.a_2.e(12), null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 24576, 0, 262122)
                c2.ua_2.b(hit.path, null, (composer.j(themeLocal) as ThemeColors).primaryText, u4.a_2.e(14), null, null, 0L, null, 0L, 2,
                        false, 2, 0, null, composer, 24576, 24960, 241642)
                val match = ac.o_2.y0(hit.textMatches) as CodeMatch?
                val fragment = match?.fragment
                // Unlike kind 0, this branch calls composer.p(false) inside each fragment branch,
                // which gives the same order of composer calls.
                if (fragment == null) {
                    composer.b0(1251464064)
                    composer.p(false)
                } else {
                    composer.b0(1251464065)
                    val s = uc.m_2.l0(1200, fragment)
                    val topPadding = i1.d_2.C(companion, 0.0f, 8f, 0.0f, 0.0f, 13)
                    val fontSize = u4.a_2.e(12)
                    c2.ua_2.b(s, topPadding, (composer.j(themeLocal) as ThemeColors).mutedText, fontSize, null, m4.p_2.c, 0L, null, 0L, 2, false, 7, 0,
                            null, composer, 24624, 24960, 241512)
                    composer.p(false)
                }
                composer.p(true)
            }
        }
        return Unit
    }
}
