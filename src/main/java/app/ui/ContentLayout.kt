/*
 * Invoked with a composer and a change mask, it either skips through U or emits two nested nodes:
 * an outer one that runs content, and an inner one that lays out header plus an ActionContent
 * wrapper using ContentMeasurePolicy. Across invocations it keeps a coroutine scope, a PageSource
 * and an ItemState in composer slots. Each is read with O() and replaced through m0 only when it
 * equals the g2.m_2.a sentinel or a dependency reported a change. PageSource and ItemState then
 * feed the measure policy and the action content. Each node is opened with f0, and both are
 * matched by the two p(true) calls at the end.
 */
package app.ui

import g2.*

class ContentLayout(
    val scope: c1.c2_2,
    val content: (g2.i0_2, Int) -> Unit,
    val header: r2.d_2,
    val startPadding: Float,
    val endPadding: Float,
    val itemCount: Int,
    val action: Function3<Any?, Any?, Any?, Any?>,
) : (g2.i0_2, Int) -> Unit {

    override fun invoke(composer: g2.i0_2, changed: Int) {
        val zero = 0
        // Only the low two bits are tested: changed = 2 gives false, while 0, 1 or 3 give true; R
        // then decides between emitting the nodes and the U call in the else branch.
        val shouldCheck = (changed and 3) != 2
        val force = changed and 1
        if (composer.R(force, shouldCheck)) {
            var scopeValue = composer.O()
            val empty = g2.m_2.a
            if (scopeValue === empty) {
                scopeValue = g2.s_2.p(composer)
                composer.m0(scopeValue)
            }
            val coroutineScope = scopeValue as xc.y_2
            val token = f2.e0_2.DefaultSpatial
            // Two specs are built from the same token, one handed to PageSource and one to
            // ItemState.
            val spatialSpec = motionSpec(token, composer)
            val itemSpec = motionSpec(token, composer)
            val state = scope
            // The non-short-circuit or makes f run for both state and coroutineScope on every
            // call, so a new PageSource is built when either one changes.
            val sourceChanged = composer.f(state) or composer.f(coroutineScope)
            var sourceValue = composer.O()
            if (sourceChanged || sourceValue === empty) {
                sourceValue = PageSource(state, coroutineScope, spatialSpec)
                composer.m0(sourceValue)
            }
            val pageSource = sourceValue as PageSource
            var itemStateValue = composer.O()
            if (itemStateValue === empty) {
                itemStateValue = ItemState(itemSpec)
                composer.m0(itemStateValue)
            }
            val itemState = itemStateValue as ItemState

            // Outer node hosting [content]
            val outerPolicy = i1.o_2.d(x2.b_2.X, false)
            val outerKeyHash = g2.s_2.u(composer)
            val outerLocals = composer.l()
            val baseModifier = x2.n_2.a
            val outerModifier = x2.a_2.c(composer, baseModifier)
            val nodeFactory = x3.g_2.b
            composer.f0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.p0()
            }
            val policyUpdater = x3.g_2.f
            g2.s_2.K(composer, outerPolicy, policyUpdater)
            val localsUpdater = x3.g_2.e
            g2.s_2.K(composer, outerLocals, localsUpdater)
            val keyHashUpdater = x3.g_2.g
            // The key hash is written on first insertion (S) or whenever the stored value no
            // longer matches it.
            if (composer.S || composer.O() != outerKeyHash) {
                a1.p0_2.o(outerKeyHash, composer, outerKeyHash, keyHashUpdater)
            }
            val modifierUpdater = x3.g_2.d
            g2.s_2.K(composer, outerModifier, modifierUpdater)
            content(composer, zero)

            // Inner node laying out [header] and the action content
            val actionContent = r2.i.d(509386037, ActionContent(5, itemState, action), composer)
            val contents = listOf(header, actionContent)
            val innerModifier = b3.h_2.b(
                f4.p_2.a(
                    c1.p_2.q(i1.c2_2.s(i1.c2_2.c(baseModifier, 1.0f), x2.b_2.U), state, 14),
                    false,
                    i4.z_2(22)
                )
            )
            val start = startPadding
            val startChanged = composer.c(start)
            val end = endPadding
            val paddingChanged = startChanged or composer.c(end)
            val count = itemCount
            // Padding, itemCount and pageSource are all checked with or, so every comparison runs,
            // and any change rebuilds ContentMeasurePolicy.
            val policyChanged = paddingChanged or composer.d(count) or composer.h(pageSource)
            var measureValue = composer.O()
            if (policyChanged || measureValue === empty) {
                measureValue = ContentMeasurePolicy(start, end, itemState, count, pageSource)
                composer.m0(measureValue)
            }
            val measurePolicy = measureValue as v3.v0_2
            val combined = v3.z_2(0, contents)
            val innerContent = r2.d_2(1271844412, combined, true)
            val measureChanged = composer.f(measurePolicy)
            var innerPolicyValue = composer.O()
            // The wrapping policy is rebuilt only when f reports that measurePolicy changed or the
            // slot still holds the sentinel.
            if (measureChanged || innerPolicyValue === empty) {
                innerPolicyValue = v3.w0_2(measurePolicy)
                composer.m0(innerPolicyValue)
            }
            val innerPolicy = innerPolicyValue as v3.q0_2
            val innerKeyHash = g2.s_2.u(composer)
            val innerLocals = composer.l()
            val innerMaterialized = x2.a_2.c(composer, innerModifier)
            composer.f0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.p0()
            }
            g2.s_2.K(composer, innerPolicy, policyUpdater)
            g2.s_2.K(composer, innerLocals, localsUpdater)
            if (composer.S || composer.O() != innerKeyHash) {
                a1.p0_2.o(innerKeyHash, composer, innerKeyHash, keyHashUpdater)
            }
            g2.s_2.K(composer, innerMaterialized, modifierUpdater)
            innerContent.invoke(composer, zero)
            // One p(true) for each of the two f0 calls, inner node first, then outer.
            composer.p(true)
            composer.p(true)
        } else {
            composer.U()
        }
    }
}
