/*
 * Holds two three-argument content functions. SectionButtonItem passes a cached
 * StringCallbackAction built from onClick and text, with ButtonLabel(text, 0) as content, to
 * c2.e7_2.q. SectionItemContent passes value, onValueChange, a full-width padded modifier and
 * SearchScreens.textFieldLabel to c2.o6_2.a. Both fall back to composer.U when R returns false.
 */
package app.ui4

import g2.*
import x2.d

class SectionButtonItem(
    private val onClick: (String) -> Unit,
    private val text: String,
) : (k1.b_2, g2.i0_2, Int) -> Unit {

    override fun invoke(scope: k1.b_2, composer: g2.i0_2, changed: Int) {
        // With changed 0 the mask gives 0, not 16, so R is asked to draw. Only the bit pattern 16
        // with bit 1 clear makes the second argument false.
        if (composer.R(changed and 1, (changed and 0x11) != 16)) {
            val callbackChanged = composer.f(onClick)
            val invalid = callbackChanged or composer.f(text)
            var action = composer.O()
            // A new action is built and stored only when onClick or text report a change, or when
            // the stored value is g2.m_2.a.
            if (invalid || action === g2.m_2.a) {
                action = vb.StringCallbackAction(onClick, text, 1)
                composer.m0(action)
            }
            @Suppress("UNCHECKED_CAST")
            c2.e7_2.q(
                action as () -> Unit, i1.d_2.A(x2.n_2.a, 16f, 0.0f, 2), false, null, null, null,
                r2.i.d(-1559765357, ButtonLabel(text, 0), composer), composer, 805306416, 508,
            )
        } else {
            composer.U()
        }
    }
}

class SectionItemContent(
    private val value: String,
    private val onValueChange: (String) -> Unit,
) : (k1.b_2, g2.i0_2, Int) -> Unit {

    override fun invoke(scope: k1.b_2, composer: g2.i0_2, changed: Int) {
        if (composer.R(changed and 1, (changed and 0x11) != 16)) {
            val modifier = i1.d_2.z(i1.c2_2.c(x2.n_2.a, 1.0f), 16f, 4)
            val label: r2.d_2 = SearchScreens.textFieldLabel
            c2.o6_2.a(
                value, onValueChange, modifier, false, false, null, label, null, null, null, false, null, null, null, true, 0,
                0, null, null, composer, 1573248, 12582912, 8257464,
            )
        } else {
            composer.U()
        }
    }
}
