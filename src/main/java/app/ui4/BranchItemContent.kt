/*
 * Draws one row of a branch or tag picker for the given index. The entry at that index of branches
 * is read as a Pair of a name and a commit sha. The row shows a ref icon, the name, an optional
 * short sha, a check icon when the name equals selected, and a divider. onClick, a cached
 * MultiTask built from onSelect and the name, is passed into the row's modifier chain. When
 * composer.R returns false, nothing is drawn and composer.U is called instead.
 */
package app.ui4

import com.pelbevex.R
import app.theme.ThemeColors
import g2.*
import u4.U
import u4.R
import u4.a
import x2.d

/**
 * Instances are used as four-argument functions. Row content comes from branches, but the divider
 * test measures index against allItems.
 */
class BranchItemContent(
    private val branches: ArrayList<*>,
    private val selected: String,
    private val onSelect: (String) -> Unit,
    private val allItems: ArrayList<*>,
    private val colors: ThemeColors,
    private val refKind: g2.e1_2,
) : (k1.b_2, Int, g2.i0_2, Int) -> Unit {

    override fun invoke(scope: k1.b_2, index: Int, composer: g2.i0_2, changed: Int) {
        val accent = colors.accent
        // When the two lowest bits of changed are clear, composer.f(scope) picks 4 or 2 to OR in;
        // otherwise changed is kept as is.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.f(scope)) 4 else 2) or changed
        } else {
            changed
        }
        // The same scheme one bit pair up covers index: with changed 0, f true and
        // composer.d(index) false, dirty is 4 or 16 = 20.
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.d(index)) 32 else 16
        }
        // 0x93 keeps the 1, 2, 16 and 128 bits, and the second argument is false only for exactly
        // 2+16+128 = 146. For dirty 20 the mask gives 16, so drawing proceeds.
        if (composer.R(dirty and 1, (dirty and 0x93) != 146)) {
            // The as casts throw ClassCastException if an element is not a Pair or its parts are
            // not Strings, and index must be within branches.
            val entry = branches[index] as Pair<*, *>
            composer.b0(459788769)
            val name = entry.first as String
            val sha = entry.second as String
            val isSelected = name == selected
            val modifier = x2.n_2.a
            val rowModifier = i1.c2_2.c(modifier, 1.0f)
            val invalid = composer.f(onSelect) or composer.f(name)
            // The stored value is reused unless onSelect or name report a change or it is
            // identical to g2.m_2.a. Only then is a new MultiTask made and stored with m0.
            var onClick = composer.O()
            if (invalid || onClick === g2.m_2.a) {
                onClick = app.ui3.MultiTask(14, onSelect, name)
                composer.m0(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val clickableModifier = i1.d_2.z(c1.p_2.l(rowModifier, false, null, null, onClick as () -> Unit, 15), 14f, 12)
            val alignment = x2.b_2.b0
            val measurePolicy = i1.x1_2.a(i1.j_2.a, alignment, composer, 48)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = x2.a_2.c(composer, clickableModifier)
            val constructor = x3.g_2.b
            // composer.S decides between k(constructor) and p0(). After either, the K and G calls
            // apply measurePolicy, localMap, compositeKeyHash and materialized against the
            // matching x3.g_2 members.
            composer.f0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.p0()
            }
            g2.s_2.K(composer, measurePolicy, x3.g_2.f)
            g2.s_2.K(composer, localMap, x3.g_2.e)
            g2.s_2.K(composer, compositeKeyHash, x3.g_2.g)
            g2.s_2.G(composer, x3.g_2.h)
            g2.s_2.K(composer, materialized, x3.g_2.d)
            // Branch icon for the first ref kind, tag icon otherwise
            val iconRes = if ((refKind.value as Number).toInt() == 0) R.drawable.oc_git_branch else R.drawable.oc_tag
            // refKind.value must be a Number or the cast above throws. Selection switches the lead
            // icon tint, and below it the name colour and m4.k_2 value, to the accent.
            val iconTint = if (isSelected) accent else colors.textSecondary
            val iconSize = 16f
            app.ui3.IssueUiUtils.iconImage(iconRes, iconTint, iconSize, null, null, composer, 384, 24)
            i1.d_2.h(composer, i1.c2_2.p(modifier, 10f))
            if (!(1.0f > 0.0)) {
                j1.a_2.a("invalid weight; must be greater than zero")
            }
            c2.ua_2.b(
                name, i1.f1_2(1.0f, true), if (isSelected) accent else colors.textPrimary, u4.a_2.e(15),
                if (isSelected) m4.k_2.V else m4.k_2.T,
                null, 0L, null, 0L, 2, false, 1, 0, null, composer, 24576, 24960, 241576,
            )
            // Short commit hash, shown only when one is known
            if (!uc.m_2.P(sha)) {
                // Each branch calls b0 with its own key and then p(false), so the count of b0 and
                // p calls matches whether or not a sha is shown.
                composer.b0(1419894362)
                c2.ua_2.b(
                    uc.m_2.l0(7, sha), null, colors.textSecondary, u4.a_2.e(12), null, m4.p_2.c, 0L, null, 0L, 0,
                    false, 0, 0, null, composer, 24576, 0, 261994,
                )
                i1.d_2.h(composer, i1.c2_2.p(modifier, 8f))
                composer.p(false)
            } else {
                composer.b0(1420100016)
                composer.p(false)
            }
            // The unselected branch only calls b0; the shared p(false) after the if matches either
            // key.
            if (isSelected) {
                composer.b0(184358426)
                app.ui3.IssueUiUtils.iconImage(R.drawable.oc_check, colors.accent, iconSize, null, null, composer, 384, 24)
            } else {
                composer.b0(1420182352)
            }
            composer.p(false)
            composer.p(true)
            // Divider between rows, left out after the last one
            if (index < a.a_2.C(allItems)) {
                // Both branches are followed by two p(false) calls, and the second matches the b0
                // keyed at the start of the row.
                composer.b0(-1786242688)
                app.ui3.IssueUiUtils.divider(0, 1, composer, null)
            } else {
                composer.b0(461061132)
            }
            composer.p(false)
            composer.p(false)
        } else {
            composer.U()
        }
    }
}
