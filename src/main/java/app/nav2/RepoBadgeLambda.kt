/*
 * RepoBadgeLambda is a three-argument function object whose public constructors set kind from the
 * type of content: ThemeColors gives 0, a Function0 gives 1 and a String gives 2. Kind 0 draws a
 * tinted icon for count. Kind 1 draws a clickable control whose semantics are built from count and
 * isPrivate. Kind 2 lists icon-and-title lines: an optional private label, a line formatted with
 * count, and an optional relative update time. In every kind p2 is the composer and p3 the changed
 * bits, while p1 is unused.
 */
package app.nav2

import app.i18n.Strings
import app.theme.ThemeColors
import app.ui3.FilterSemantics
import app.ui3.IssueUiUtils
import app.ui4.ProfileComposables
import com.pelbevex.R
import g2.*
import x2.d

/**
 * The constructor is private, so kind can only pair with a content of the matching type through
 * the three constructors below.
 */
class RepoBadgeLambda private constructor(
    val kind: Int,
    val isPrivate: Boolean,
    val count: Int,
    val content: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    constructor(count: Int, content: String, isPrivate: Boolean) : this(2, isPrivate, count, content)
    constructor(count: Int, content: Function0<*>, isPrivate: Boolean) : this(1, isPrivate, count, content)
    constructor(count: Int, content: ThemeColors, isPrivate: Boolean) : this(0, isPrivate, count, content)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val colors = content as ThemeColors
                val composer = p2 as g2.i0_2
                val changed = p3 as Int
                // Mask 0x11 keeps bits 1 and 16, and the check is false only when the result is
                // exactly 16, as with 16 or 18.
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    // isPrivate picks the primary text colour; otherwise the secondary text colour
                    // is used, and count is passed straight through as the first argument to
                    // tintedIcon.
                    val badgeColor = if (isPrivate) colors.primaryText else colors.secondaryText
                    IssueUiUtils.tintedIcon(count, badgeColor, 22, null, null, composer, 384, 24)
                } else {
                    composer.U()
                }
                return Unit
            }
            1 -> {
                val onClick = content as Function0<*>
                val composer = p2 as g2.i0_2
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = i1.c2_2.l(x2.n_2.a, 48.0f)
                    val selected = isPrivate
                    // `or` makes both composer.g and composer.d run every time. FilterSemantics is
                    // rebuilt only when selected or count changed, or when the value from
                    // composer.O() equals g2.m_2.a.
                    val inputsChanged = composer.g(selected) or composer.d(count)
                    var semantics = composer.O()
                    if (inputsChanged || semantics == g2.m_2.a) {
                        semantics = FilterSemantics(count, selected)
                        composer.m0(semantics)
                    }
                    c2.e7_2.d(
                        onClick,
                        f4.p_2.a(modifier, false, semantics as Function1<*, *>),
                        false,
                        null,
                        null,
                        composer,
                        1572864,
                    )
                } else {
                    composer.U()
                }
                return Unit
            }
            else -> {
                val updatedAt = content as String
                val composer = p2 as g2.i0_2
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    // The private line appears only when isPrivate is true. The else branch still
                    // calls b0 with its own key, so both paths end at the same composer.p(false).
                    if (isPrivate) {
                        composer.b0(1625150873)
                        ProfileComposables.iconTitle(Strings.text("\u79c1\u6709"), R.drawable.oc_lock, composer, 0, 0)
                    } else {
                        composer.b0(-1159893969)
                    }
                    composer.p(false)
                    ProfileComposables.iconTitle(
                        Strings.format("{0} \u4e2a\u4ed3\u5e93", count),
                        R.drawable.oc_repo,
                        composer,
                        0,
                        0,
                    )
                    val relativeTime = IssueUiUtils.formatRelativeTime(updatedAt)
                    // The update-time line is skipped when formatRelativeTime returns an empty
                    // string, again with a separate b0 key on the skipped path.
                    if (relativeTime.length > 0) {
                        composer.b0(1625157609)
                        ProfileComposables.iconTitle(
                            Strings.format("\u66f4\u65b0\u4e8e {0}", relativeTime),
                            R.drawable.oc_clock,
                            composer,
                            0,
                            0,
                        )
                    } else {
                        composer.b0(-1159669777)
                    }
                    composer.p(false)
                } else {
                    composer.U()
                }
                return Unit
            }
        }
    }
}
