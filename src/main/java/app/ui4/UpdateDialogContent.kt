/*
 * Draws one text chosen by mode. Modes 0 and 1 show size-12 hints in the muted and notice colors.
 * Modes 2 and 3 show labels with m4.k_2.V in the accent color, with mode 3 muted while a check
 * runs, and any other mode shows a muted label. Each branch repeats the same check: composer.R
 * gets bit 1 of changed and whether bits 0x11 differ from 16. A false result calls composer.U()
 * instead of drawing.
 */
package app.ui4

import com.pelbevex.data.Update
import app.theme.ThemeColors
import g2.*
import u4.U
import u4.R
import u4.a

/** Text slots: two list hints (modes 0 and 1) and the update dialog button labels (modes 2 to 4). */
class InfoTexts(
    colors: ThemeColors,
    mode: Int
) : (Any, g2.i0_2, Int) -> Unit {
    /**
     * Any value other than 0 to 3, negatives included, falls to the else branch.
     */
    @JvmField
    val mode: Int = mode

    @JvmField
    val colors: ThemeColors = colors

    /**
     * scope is never read; the output depends only on mode, colors and, for mode 3,
     * Update.checking.
     */
    override fun invoke(scope: Any, composer: g2.i0_2, changed: Int) {
        when (mode) {
            0 -> {
                // changed 16 (0x10 set, bit 1 clear) makes the second argument false, while 0 or
                // 17 make it true.
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    val hint = i18n.Strings.tr("\u63d0\u793a\uff1a\u63a5\u53d7\u9080\u8bf7\u540e\uff0c\u5b98\u65b9 App \u7684\u4ed3\u5e93\u5217\u8868\u4ecd\u53ea\u663e\u793a\u4f60\u521b\u5efa\u7684\u4ed3\u5e93\uff0c\u800c\u672c\u5e94\u7528\u7684\u300c\u4ed3\u5e93 \u2192 \u534f\u4f5c\u7684\u300d\u4f1a\u663e\u793a\u5b83\u4eec\u3002")
                    val modifier = i1.d_2.y(x2.n_2.a, 16f)
                    val fontSize = u4.a_2.e(12)
                    c2.ua_2.b(
                        hint, modifier, colors.muted, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 24624, 0, 262120
                    )
                } else {
                    composer.U()
                }
            }
            1 -> {
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    c2.ua_2.b(
                        i18n.Strings.tr("GitHub \u641c\u7d22\u6700\u591a\u8fd4\u56de 1000 \u6761\u7ed3\u679c\uff0c\u8bf7\u7f29\u5c0f\u5173\u952e\u8bcd\u6216\u4f7f\u7528\u7b5b\u9009"),
                        i1.d_2.z(i1.c2_2.c(x2.n_2.a, 1.0f), 16f, 4f), colors.notice, u4.a_2.e(12), null, null, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 262120
                    )
                } else {
                    composer.U()
                }
            }
            2 -> {
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    c2.ua_2.b(
                        i18n.Strings.tr("\u4e0b\u8f7d\u66f4\u65b0"), null, colors.accent, 0L, m4.k_2.V, null, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262074
                    )
                } else {
                    composer.U()
                }
            }
            3 -> {
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    val label = i18n.Strings.tr("\u91cd\u65b0\u68c0\u67e5")
                    // Read once per invocation, so the color follows the value at that moment.
                    val checking = Update.checking
                    // Dimmed while an update check is running
                    c2.ua_2.b(
                        label, null, if (checking) colors.muted else colors.accent, 0L, m4.k_2.V, null, 0L, null,
                        0L, 0, false, 0, 0, null, composer, 1572864, 0, 262074
                    )
                } else {
                    composer.U()
                }
            }
            else -> {
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    // Unlike modes 2 and 3, no m4.k_2.V argument is passed, and the color is muted
                    // regardless of Update.checking.
                    c2.ua_2.b(
                        i18n.Strings.tr("\u5173\u95ed"), null, colors.muted, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 262138
                    )
                } else {
                    composer.U()
                }
            }
        }
    }
}
