/*
 * Draws a two-node toggle. a() resolves defaults for modifier and enabled, reads or creates a
 * g1.j_2 through a composer slot as the interaction source, attaches a toggle modifier when a
 * change callback is given, sizes the result with c and d, and hands everything to b(). b() picks
 * track, border and thumb colors from the enabled/checked state and emits an outer track node that
 * holds an inner thumb node. Both functions pack per-parameter state into 3-bit slots of an Int
 * and query the composer only for slots the caller left at 0. Each function ends by storing a call
 * to itself, with its arguments, on the scope from composer.t().
 */
@file:JvmName("u9_2")

package app.ui

import g2.*

val a = f2.w0_2.o
val b = f2.w0_2.w
val c = f2.w0_2.u
val d = f2.w0_2.r
val e = (d - a) / 2
val f = a1.a1_2(0)

fun a(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: x2.q_2?,
    enabled: Boolean,
    colors: s9_2,
    composer: g2.i0_2,
    changed: Int,
    defaults: Int
) {
    composer.d0(-263339167)
    var dirty: Int
    // Slot 6 belongs to checked. When the caller left it 0, the composer is asked and the slot
    // becomes 4 or 2. Later slots follow the same pattern at 0x30, 0x180, 0x6000 and 0x30000.
    if ((changed and 6) == 0) {
        dirty = (if (composer.g(checked)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(onCheckedChange)) 32 else 16)
    }
    // Bit 4 of defaults marks modifier as omitted and bit 0x10 marks enabled. An omitted parameter
    // gets both bits of its slot set, such as 0x180 here, without a composer query.
    val modifierDefault = defaults and 4
    var resolvedModifier: x2.q_2?
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
        resolvedModifier = modifier
    } else if ((changed and 0x180) == 0) {
        resolvedModifier = modifier
        dirty = dirty or (if (composer.f(modifier)) 256 else 128)
    } else {
        resolvedModifier = modifier
    }
    // The 0xc00 slot has no parameter in this signature and is set on every path. The repacking
    // below moves it into b's 0xe000 slot.
    var dirtyWithEnabled = dirty or 0xc00
    val enabledDefault = defaults and 0x10
    if (enabledDefault != 0) {
        dirtyWithEnabled = dirty or 0x6c00
    } else if ((changed and 0x6000) == 0) {
        dirtyWithEnabled = dirtyWithEnabled or (if (composer.g(enabled)) 16384 else 8192)
    }
    // The seventh slot, 0x180000, is set unconditionally.
    val dirtyAll = 0x180000 or
        (if ((0x30000 and changed) == 0) dirtyWithEnabled or (if (composer.f(colors)) 131072 else 65536) else dirtyWithEnabled)
    var isEnabled = enabled
    // The second argument is false only when bit 0 is clear and every slot's low flag bit (2, 16,
    // 128, 1024, 8192, 65536, 524288) is set, since those sum to 0x92492 = 599186. In that case
    // the else branch calls U().
    if (composer.R(dirtyAll and 1, (0x92493 and dirtyAll) != 599186)) {
        composer.W()
        var toggleModifier: x2.q_2 = x2.n_2.a
        // With bit 0 of changed set and A() false, default resolution is skipped. Otherwise an
        // omitted modifier becomes x2.n_2.a and an omitted enabled becomes true.
        if ((changed and 1) != 0 && !composer.A()) {
            composer.U()
        } else {
            if (modifierDefault != 0) {
                resolvedModifier = toggleModifier
            }
            isEnabled = if (enabledDefault == 0) isEnabled else true
        }
        composer.q()
        composer.b0(1768604058)
        // A g1.j_2 is created and passed to m0 only when O() returns the g2.m_2.a sentinel.
        // Otherwise the stored object is used as the interaction source.
        var remembered = composer.O()
        if (remembered == g2.m_2.a) {
            remembered = g1.j_2()
            composer.m0(remembered)
        }
        val interactionSource = remembered as g1.j_2
        composer.p(false)
        // Without onCheckedChange, toggleModifier stays x2.n_2.a, so nothing from n1.c_2.c is
        // chained below.
        if (onCheckedChange != null) {
            val layoutValue: v3.k_2 = c4_2.a
            toggleModifier = n1.c_2.c(m4_2.a, checked, interactionSource, isEnabled, f4.j_2(2), onCheckedChange)
        }
        val sizedModifier = i1.c2_2.i(i1.c2_2.s(resolvedModifier!!.d(toggleModifier), x2.b_2.V), c, d)
        val thumbShape = f8_2.a(f2.w0_2.m, composer)
        // Repack slots for b. Checked at 0xe shifted left 3 lands at 0x70. Enabled at 0xe000 and
        // colors at 0x70000, shifted right 6, land at 0x380 and 0x1c00. The 0x1c00 slot shifted
        // left 3 fills 0xe000. The interactionSource and thumbShape slots stay 0, so b queries
        // them itself.
        val shiftedLeft = dirtyAll shl 3
        val shiftedRight = dirtyAll shr 6
        b(
            sizedModifier,
            checked,
            isEnabled,
            colors,
            interactionSource,
            thumbShape,
            composer,
            (shiftedLeft and 0x70) or (shiftedRight and 0x380) or (shiftedRight and 0x1c00) or (shiftedLeft and 0xe000)
        )
    } else {
        composer.U()
    }
    // Re-run with the same arguments when this scope is invalidated.
    val scope = composer.t()
    if (scope != null) {
        // The stored t0_2 carries the resolved modifier and isEnabled rather than the raw
        // arguments, together with the original changed and defaults.
        scope.d = t0_2(checked, onCheckedChange, resolvedModifier, isEnabled, colors, changed, defaults, 1)
    }
}

fun b(
    modifier: x2.q_2,
    checked: Boolean,
    enabled: Boolean,
    colors: s9_2,
    interactionSource: g1.i,
    thumbShape: e3.p0_2,
    composer: g2.i0_2,
    changed: Int
) {
    composer.d0(-670917213)
    var dirty: Int
    // Same slot scheme as a(); slot 0x6000 is checked with a null value.
    if ((changed and 6) == 0) {
        dirty = (if (composer.f(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.g(checked)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.g(enabled)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.f(colors)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.h(null)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.f(interactionSource)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.f(thumbShape)) 1048576 else 524288)
    }
    if (composer.R(dirty and 1, (0x92493 and dirty) != 599186)) {
        // Colors come in quadruples selected by enabled, then checked. For example, enabled and
        // unchecked gives track f and thumb e, and the c1.p_2.h call gets g. Disabled and checked
        // gives j, i and k.
        val trackColor = if (enabled) (if (checked) colors.b else colors.f) else (if (checked) colors.j else colors.n)
        val thumbColor = if (enabled) (if (checked) colors.a else colors.e) else (if (checked) colors.i else colors.m)
        val trackShape = f8_2.a(f2.w0_2.t, composer)
        val trackModifier = c1.p_2.g(
            c1.p_2.h(
                modifier,
                f2.w0_2.s,
                if (enabled) (if (checked) colors.c else colors.g) else (if (checked) colors.k else colors.o),
                trackShape
            ),
            trackColor,
            trackShape
        )

        // Outer node: the track.
        val outerPolicy = i1.o_2.d(x2.b_2.R, false)
        // Outer track node. A node is made from nodeFactory when S is true; otherwise p0() is
        // called. Policy, locals and modifier are then applied through the x3.g_2 setters. The key
        // hash is applied only when S is true or O() differs from it.
        val outerKeyHash = composer.T.hashCode()
        val outerLocals = composer.l()
        val outerModifier = x2.a_2.c(composer, trackModifier)
        val nodeFactory = x3.g_2.b
        composer.f0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.p0()
        }
        val setPolicy = x3.g_2.f
        g2.s_2.K(composer, outerPolicy, setPolicy)
        val setLocals = x3.g_2.e
        g2.s_2.K(composer, outerLocals, setLocals)
        val setKeyHash = x3.g_2.g
        if (composer.S || composer.O() != outerKeyHash) {
            a1.p0_2.o(outerKeyHash, composer, outerKeyHash, setKeyHash)
        }
        val setModifier = x3.g_2.d
        g2.s_2.K(composer, outerModifier, setModifier)

        // Inner node: the thumb.
        val thumbAlignment = x2.b_2.U
        // The thumb chain adds va_2, which receives the interaction source, checked and the
        // e7_2.t(FastSpatial) result. It also passes half of f2.w0_2.q to f7_2.a.
        val thumbModifier = c1.p_2.g(
            c1.c1_2.a(
                i1.s_2.a.a(x2.n_2.a, thumbAlignment)
                    .d(va_2(interactionSource, checked, e7_2.t(f2.e0_2.FastSpatial, composer))),
                interactionSource,
                f7_2.a(f2.w0_2.q / 2, 4, 0L, false)
            ),
            thumbColor,
            thumbShape
        )
        // The thumb node is emitted after the track node's setup and before the two trailing
        // p(true) calls. It reuses nodeFactory and the same setters.
        val innerPolicy = i1.o_2.d(x2.b_2.V, false)
        val innerKeyHash = composer.T.hashCode()
        val innerLocals = composer.l()
        val innerModifier = x2.a_2.c(composer, thumbModifier)
        composer.f0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.p0()
        }
        g2.s_2.K(composer, innerPolicy, setPolicy)
        g2.s_2.K(composer, innerLocals, setLocals)
        if (composer.S || composer.O() != innerKeyHash) {
            a1.p0_2.o(innerKeyHash, composer, innerKeyHash, setKeyHash)
        }
        g2.s_2.K(composer, innerModifier, setModifier)
        composer.b0(1236071411)
        composer.p(false)
        composer.p(true)
        composer.p(true)
    } else {
        composer.U()
    }
    // Re-run with the same arguments when this scope is invalidated.
    val scope = composer.t()
    if (scope != null) {
        // Registered like a()'s scope, but with b's own changed value.
        scope.d = t9_2(modifier, checked, enabled, colors, interactionSource, thumbShape, changed)
    }
}
