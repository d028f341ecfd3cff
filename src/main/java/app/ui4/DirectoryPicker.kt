/*
 * Renders either a titled list panel or a row of chips from the same list of strings, as a
 * three-argument composable callback, and the constructor used fixes which one. Mode 0 lays out a
 * column that holds the title text and a list whose item callback is a ColumnActions. Mode 1 loops
 * over the items and emits one clickable chip per entry, each wired to a CallbackAction3. In both
 * modes the callbacks are read back from the composer and rebuilt only when their inputs report a
 * change, so recompositions reuse them.
 */
package app.ui4

import components.CallbackAction3
import app.i18n.Strings
import app.theme.ThemeColors
import g2.*
import u4.U
import u4.R
import u4.a
import e3.a
import e3.f
import e3.g
import e3.h
import x2.d

class DirectoryPicker : Function3<Any, g2.i0_2, Int, Unit> {
    /**
     * The palette-first constructor sets this to 0 and the items-first one sets it to 1. invoke
     * treats any value other than 0 as chip mode.
     */
    val mode: Int
    val items: List<String>
    val palette: ThemeColors
    /**
     * invoke never calls this directly. Mode 0 hands it to ColumnActions, and mode 1 hands it to
     * CallbackAction3 together with each item.
     */
    val onItemClick: Function1<*, *>

    constructor(palette: ThemeColors, items: List<String>, onItemClick: Function1<*, *>) {
        this.mode = 0
        this.palette = palette
        this.items = items
        this.onItemClick = onItemClick
    }

    constructor(items: List<String>, palette: ThemeColors, onItemClick: Function1<*, *>) {
        this.mode = 1
        this.items = items
        this.palette = palette
        this.onItemClick = onItemClick
    }

    override fun invoke(receiver: Any, composer: g2.i0_2, changed: Int) {
        when (mode) {
            // Bottom sheet body: title and a bounded list of entries
            0 -> {
                // Worked case: changed = 16 gives (changed and 0x11) != 16 as false and changed
                // and 1 as 0, while changed = 17 gives true and 1. When R returns false, the else
                // branch only calls composer.U.
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    val companion = x2.n_2.a
                    val q = i1.d_2.C(i1.d_2.A(i1.c2_2.c(companion, 1.0f), 16f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 24f, 7)
                    val f1 = 12f
                    val arrangement = i1.u_2.a(i1.j_2.g(f1), x2.b_2.d0, composer, 6)
                    val hashCode = composer.T.hashCode()
                    val compositionLocals = composer.l()
                    val q1 = x2.a_2.c(composer, q)
                    val constructor = x3.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    g2.s_2.K(composer, arrangement, x3.g_2.f)
                    g2.s_2.K(composer, compositionLocals, x3.g_2.e)
                    g2.s_2.K(composer, hashCode, x3.g_2.g)
                    g2.s_2.G(composer, x3.g_2.h)
                    g2.s_2.K(composer, q1, x3.g_2.d)
                    val title = Strings.label("目录")
                    val palette = palette
                    c2.ua_2.b(title, null, palette.primaryText, u4.a_2.e(18), m4.k_2.V, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058)
                    // Combines palette.surface and palette.edge, passing 1f beside edge and f1
                    // (12f) to every o1.e_2.b call. The 480f sits with the full-width modifier.
                    val q2 = c1.p_2.h(c1.p_2.g(b3.h_2.a(i1.c2_2.f(i1.c2_2.c(companion, 1.0f), 0.0f, 480f, 1),
                            o1.e_2.b(f1)), palette.surface, o1.e_2.b(f1)), 1f, palette.edge, o1.e_2.b(f1))
                    val onItems = items
                    // Any reported change to items, palette or onItemClick forces a new
                    // ColumnActions, so the callback does not keep an older list or palette.
                    val itemsChanged = composer.h(onItems) or composer.f(palette)
                    val onClick = onItemClick
                    val clickChanged = itemsChanged or composer.f(onClick)
                    var callback = composer.O()
                    // The callback is also rebuilt when the stored value is the g2.m_2.a instance
                    // itself.
                    if (clickChanged || callback === g2.m_2.a) {
                        callback = ColumnActions(onItems, palette, onClick, 11)
                        composer.m0(callback)
                    }
                    k2.a_2.b(q2, null, null, null, null, null, false, null, callback as Function1<*, *>, composer, 0, 510)
                    composer.p(true)
                } else {
                    composer.U()
                }
            }
            // Flow row of selectable chips, one per item
            else -> {
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    // Emits one chip per entry in list order. An empty list emits nothing, and
                    // duplicate strings each get their own chip.
                    for (item in items) {
                        val q = b3.h_2.a(x2.n_2.a, o1.e_2.a())
                        val palette = palette
                        val q1 = c1.p_2.h(c1.p_2.g(q, palette.border, e3.b0_2.b), 1f, palette.edge, o1.e_2.a())
                        val onClick = onItemClick
                        // Each chip's CallbackAction3 is keyed on onItemClick and on its own item,
                        // so changing one string rebuilds only that chip's callback.
                        val clickChanged = composer.f(onClick) or composer.f(item)
                        var callback = composer.O()
                        if (clickChanged || callback === g2.m_2.a) {
                            callback = CallbackAction3(onClick, item, 3)
                            composer.m0(callback)
                        }
                        // The cached callback becomes the chip's click action, and 12f and 6f are
                        // passed around it to i1.d_2.z.
                        val q2 = i1.d_2.z(c1.p_2.l(q1, false, null, null, callback as () -> Unit, 15), 12f, 6f)
                        val rowPolicy = i1.x1_2.a(i1.j_2.a, x2.b_2.a0, composer, 0)
                        val hashCode = composer.T.hashCode()
                        val compositionLocals = composer.l()
                        val q3 = x2.a_2.c(composer, q2)
                        val constructor = x3.g_2.b
                        composer.f0()
                        if (composer.S) {
                            composer.k(constructor)
                        } else {
                            composer.p0()
                        }
                        g2.s_2.K(composer, rowPolicy, x3.g_2.f)
                        g2.s_2.K(composer, compositionLocals, x3.g_2.e)
                        g2.s_2.K(composer, hashCode, x3.g_2.g)
                        g2.s_2.G(composer, x3.g_2.h)
                        g2.s_2.K(composer, q3, x3.g_2.d)
                        val e1 = u4.a_2.e(12)
                        // Chip text uses palette.secondaryText, with size u4.a_2.e(12), while the
                        // title uses 18.
                        c2.ua_2.b(item, null, palette.secondaryText, e1, null, m4.p_2.c, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 261994)
                        composer.p(true)
                    }
                } else {
                    composer.U()
                }
            }
        }
    }
}
