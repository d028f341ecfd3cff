/*
 * Gathers many small two-argument functions into one class, where the variant fixed at
 * construction decides which body invoke runs. Most bodies cast first to g2.i0_2 and second to
 * Int, then branch on composer.R: one side draws an icon through IconImage or localized text
 * through c2.ua_2.b, and the other only calls composer.U(). Variants 4 to 14 and 16 hand
 * g2.s_2.M(1) and the composer to a named screen function. Variants 15 and 17 map a ProfileFields
 * or a Job instead, and all other variants return Unit.
 */
package app.ui3

import app.i18n.Strings
import app.ui3.IssueUiUtils.IconImage
import app.screens.ScreenContent
import app.theme.AppTheme
import app.theme.ThemeColors
import com.pelbevex.data.Job
import com.pelbevex.data.ProfileFields
import g2.*
import e3.a
import u4.U
import u4.R
import u4.a

// Each variant renders one small piece of content or maps a value, selected by [variant].
class ComposeDialogs(@JvmField val variant: Int) : (Any?, Any?) -> Any {

    /**
     * Discards its first argument and keeps only variant, so two instances built with the same
     * variant behave alike whatever that first value was.
     */
    constructor(ignored: Int, variant: Int) : this(variant)

    /**
     * Checks variant values in order and returns from the first match; a variant outside 0 to 28,
     * negative ones included, reaches the final block. Each body casts its arguments without
     * checking, so an argument of the wrong type throws ClassCastException.
     */
    override fun invoke(first: Any?, second: Any?): Any {
        if (variant == 0) {
            val composer = first as g2.i0_2
            val changed = second as Int
            // Passes bit 0 of changed, and whether its low two bits differ from binary 10: changed
            // = 2 or 6 gives false, while 0 or 3 gives true.
            if (composer.R(changed and 1, (changed and 3) != 2)) {
                // Passes the a value of the Color read through composer.j(c2.v1_2.a), with 384 and
                // 24 last. Variant 1 draws oc_x with the same tint at 16f, and variant 2 draws it
                // at 20f.
                IconImage(com.pelbevex.R.drawable.oc_sliders, (composer.j(c2.v1_2.a) as androidx.compose.ui.graphics.Color).a, 20f, null, null, composer, 384, 24)
            } else {
                composer.U()
            }
            return Unit
        }
        if (variant == 1) {
            val composer = first as g2.i0_2
            val changed = second as Int
            if (composer.R(changed and 1, (changed and 3) != 2)) {
                IconImage(com.pelbevex.R.drawable.oc_x, (composer.j(c2.v1_2.a) as androidx.compose.ui.graphics.Color).a, 16f, null, null, composer, 384, 24)
            } else {
                composer.U()
            }
            return Unit
        }
        if (variant == 2) {
            val composer = first as g2.i0_2
            val changed = second as Int
            if (composer.R(changed and 1, (changed and 3) != 2)) {
                IconImage(com.pelbevex.R.drawable.oc_x, (composer.j(c2.v1_2.a) as androidx.compose.ui.graphics.Color).a, 20f, null, null, composer, 384, 24)
            } else {
                composer.U()
            }
            return Unit
        }
        if (variant == 3) {
            val composer = first as g2.i0_2
            val changed = second as Int
            if (composer.R(changed and 1, (changed and 3) != 2)) {
                // Differs from the plain text variants by passing secondaryText from
                // AppTheme.LocalColors, u4.a_2.e(14) in the fourth slot and 24576 after composer.
                c2.ua_2.b(Strings.localize("\u5f53\u524d\u767b\u5f55\u65b9\u5f0f\u6ca1\u6709\u6ce8\u518c\u672c\u673a\u9a8c\u8bc1\u8bbe\u5907\uff0cGitHub \u4e24\u6b65\u9a8c\u8bc1\u8bf7\u6c42\u4e0d\u4f1a\u5f39\u7a97\u3002\u6388\u6743\u4e00\u6b21\u540e\u81ea\u52a8\u542f\u7528\uff0c\u4e4b\u540e\u53ef\u5728\u8bbe\u7f6e \u2192 \u4e24\u6b65\u9a8c\u8bc1\u4e2d\u7ba1\u7406\u3002"),
                    null, (composer.j(AppTheme.LocalColors) as ThemeColors).secondaryText, u4.a_2.e(14), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 24576, 0, 262122)
            } else {
                composer.U()
            }
            return Unit
        }
        if (variant == 4) {
            val composer = first as g2.i0_2
            // Variants 4 to 14 and 16 skip the composer.R check and never cast second, so any
            // value, null included, is accepted there.
            FilterSheet(g2.s_2.M(1), composer)
            return Unit
        }
        if (variant == 5) {
            val composer = first as g2.i0_2
            PanelContent(g2.s_2.M(1), composer)
            return Unit
        }
        // Same call as variant 5. The pairs 5/6, 9/10 and 13/14 run identical bodies, so changing
        // only one of a pair makes the two diverge.
        if (variant == 6) {
            val composer = first as g2.i0_2
            PanelContent(g2.s_2.M(1), composer)
            return Unit
        }
        if (variant == 7) {
            val composer = first as g2.i0_2
            FilterSummary(g2.s_2.M(1), composer)
            return Unit
        }
        if (variant == 8) {
            val composer = first as g2.i0_2
            FilterHeader(g2.s_2.M(1), composer)
            return Unit
        }
        if (variant == 9) {
            val composer = first as g2.i0_2
            FilterList(g2.s_2.M(1), composer)
            return Unit
        }
        if (variant == 10) {
            val composer = first as g2.i0_2
            FilterList(g2.s_2.M(1), composer)
            return Unit
        }
        if (variant == 11) {
            val composer = first as g2.i0_2
            FilterFooter(g2.s_2.M(1), composer)
            return Unit
        }
        if (variant == 12) {
            val composer = first as g2.i0_2
            SectionContent(g2.s_2.M(1), composer)
            return Unit
        }
        if (variant == 13) {
            val composer = first as g2.i0_2
            PageContent(g2.s_2.M(1), composer)
            return Unit
        }
        if (variant == 14) {
            val composer = first as g2.i0_2
            PageContent(g2.s_2.M(1), composer)
            return Unit
        }
        if (variant == 15) {
            val fields = second as ProfileFields
            // Reads only second. Fixes the order as name, bio, company, location, website,
            // twitter, email, hireable, and hireable is turned into text with toString().
            val values = arrayOf(fields.name, fields.bio, fields.company,
                fields.location, fields.website, fields.twitter,
                fields.email, fields.hireable.toString())
            // Spreads the eight-element array into a new list, so the result always has eight
            // entries.
            return listOf(*values)
        }
        if (variant == 16) {
            val composer = first as g2.i0_2
            ScreenContent(g2.s_2.M(1), composer)
            return Unit
        }
        if (variant == 17) {
            // Like variant 15, this ignores first, and a second that is not a Job throws on the
            // cast.
            val j = second as Job
            return j.id
        }
        if (variant == 18) {
            val composer = first as g2.i0_2
            val changed = second as Int
            if (composer.R(changed and 1, (changed and 3) != 2)) {
                // Uses mutedText from AppTheme.LocalColors with 262138 last, unlike the uncoloured
                // labels, which pass 0L there and 262142.
                c2.ua_2.b(Strings.localize("\u79bb\u5f00\u540e\uff0c\u672a\u4fdd\u5b58\u7684\u8d44\u6599\u4fee\u6539\u4f1a\u4e22\u5931\u3002"),
                    null, (composer.j(AppTheme.LocalColors) as ThemeColors).mutedText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 0, 0, 262138)
            } else {
                composer.U()
            }
            return Unit
        }
        if (variant == 19) {
            val composer = first as g2.i0_2
            val changed = second as Int
            if (composer.R(changed and 1, (changed and 3) != 2)) {
                // Variants 19, 20 and 22 share this plain form: localized text, every other
                // argument at its zero or null value, 0 after composer and 262142 last.
                c2.ua_2.b(Strings.localize("\u5f00\u59cb\u65e5\u671f\uff08UTC\uff09"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 0, 0, 262142)
            } else {
                composer.U()
            }
            return Unit
        }
        if (variant == 20) {
            val composer = first as g2.i0_2
            val changed = second as Int
            if (composer.R(changed and 1, (changed and 3) != 2)) {
                c2.ua_2.b(Strings.localize("\u641c\u7d22\u767b\u5f55\u540d\u6216\u59d3\u540d"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 0, 0, 262142)
            } else {
                composer.U()
            }
            return Unit
        }
        if (variant == 21) {
            val composer = first as g2.i0_2
            val changed = second as Int
            if (composer.R(changed and 1, (changed and 3) != 2)) {
                // Passes the literal without localizing it and with 6 after composer where the
                // localized labels pass 0. Variant 23 repeats this body exactly.
                c2.ua_2.b("YYYY-MM-DD", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
            } else {
                composer.U()
            }
            return Unit
        }
        if (variant == 22) {
            val composer = first as g2.i0_2
            val changed = second as Int
            if (composer.R(changed and 1, (changed and 3) != 2)) {
                c2.ua_2.b(Strings.localize("\u7ed3\u675f\u65e5\u671f\uff08UTC\uff0c\u542b\u5f53\u5929\uff09"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 0, 0, 262142)
            } else {
                composer.U()
            }
            return Unit
        }
        if (variant == 23) {
            val composer = first as g2.i0_2
            val changed = second as Int
            if (composer.R(changed and 1, (changed and 3) != 2)) {
                c2.ua_2.b("YYYY-MM-DD", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
            } else {
                composer.U()
            }
            return Unit
        }
        if (variant == 24) {
            val composer = first as g2.i0_2
            val changed = second as Int
            if (composer.R(changed and 1, (changed and 3) != 2)) {
                // Variants 24 to 26 have identical bodies: oc_x with 0L, 0.0f and a trailing 0 and
                // 30, in place of an explicit tint and size.
                IconImage(com.pelbevex.R.drawable.oc_x, 0L, 0.0f, null, null, composer, 0, 30)
            } else {
                composer.U()
            }
            return Unit
        }
        if (variant == 25) {
            val composer = first as g2.i0_2
            val changed = second as Int
            if (composer.R(changed and 1, (changed and 3) != 2)) {
                IconImage(com.pelbevex.R.drawable.oc_x, 0L, 0.0f, null, null, composer, 0, 30)
            } else {
                composer.U()
            }
            return Unit
        }
        if (variant == 26) {
            val composer = first as g2.i0_2
            val changed = second as Int
            if (composer.R(changed and 1, (changed and 3) != 2)) {
                IconImage(com.pelbevex.R.drawable.oc_x, 0L, 0.0f, null, null, composer, 0, 30)
            } else {
                composer.U()
            }
            return Unit
        }
        if (variant == 27) {
            val composer = first as g2.i0_2
            val changed = second as Int
            // Draws nothing. A true result from composer.R does no work, and only the false case
            // calls composer.U().
            if (!composer.R(changed and 1, (changed and 3) != 2)) {
                composer.U()
            }
            return Unit
        }
        if (variant == 28) {
            val composer = first as g2.i0_2
            val changed = second as Int
            if (composer.R(changed and 1, (changed and 3) != 2)) {
                // Draws oc_chevron_down at 14f with the same tint source and the same trailing 384
                // and 24 as variants 0 to 2.
                IconImage(com.pelbevex.R.drawable.oc_chevron_down, (composer.j(c2.v1_2.a) as androidx.compose.ui.graphics.Color).a, 14f, null, null, composer, 384, 24)
            } else {
                composer.U()
            }
            return Unit
        }
        // Handles variant 29 and every value outside 0 to 28 by drawing oc_x at 14f, so an
        // unexpected variant still renders an icon instead of throwing.
        val composer = first as g2.i0_2
        val changed = second as Int
        if (composer.R(changed and 1, (changed and 3) != 2)) {
            IconImage(com.pelbevex.R.drawable.oc_x, (composer.j(c2.v1_2.a) as androidx.compose.ui.graphics.Color).a, 14f, null, null, composer, 384, 24)
        } else {
            composer.U()
        }
        return Unit
    }

}
