/*
 * Packs many small bodies into one three-argument function object, with the integer id fixed at
 * construction choosing which body runs. Ids 0, 2 and 3 are measure-and-place blocks that take a
 * scope, a measurable and Constraints. Every other id treats the second argument as a composer and
 * the third as an Int change mask. The composer bodies share one shape: they build a boolean from
 * the mask bits, pass it with bit 0 to composer.R, and emit their content only when that call
 * returns true, otherwise calling composer.U. Nothing but the id is kept between calls, so each
 * invoke stands alone, and any id below 0 or above 28 runs the same body as 28.
 */
package app.ui

import app.components.Panels
import app.components.RowContents
import app.components.SectionComponents
import app.i18n.Strings
import app.theme.AppTheme
import app.theme.ThemeColors
import app.widgets.NoticeCards
import pipeline.PipelineSize
import pipeline.PlacementBlock
import g2.*
import v3.c
import v3.R
import v3.S
import v3.v0
import v3.k0
import u4.U
import u4.R
import u4.a
import e3.a
import e3.f
import e3.g
import e3.h
import x2.d

/**
 * Several composable and layout lambdas merged into one class; [id] selects the body.
 */
class ComposeLambdaFactory(val id: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Each branch casts the three arguments to the types it expects, so passing the wrong shape
     * for an id ends in a ClassCastException. Composer branches return Unit; layout branches
     * return whatever scope.k0 or scope.v0 produces.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (id) {
            0 -> {
                val scope = p1 as v3.s0_2
                // Measures with the incoming constraint value as it stands and reports the
                // placeable's R and S as this layout's width and height, so the result is exactly
                // the child's measured size. Placement is handed to LayoutPassLambda with the same
                // placeable.
                val placeable = (p2 as v3.p0_2).c((p3 as androidx.compose.ui.unit.Constraints).a)
                val width = placeable.R
                val height = placeable.S
                val rulers = a1.h1_2(28)
                val placement = LayoutPassLambda(placeable, 0)
                return scope.k0(width, height, emptyMap(), rulers, placement)
            }
            1 -> {
                val target = p1 as d1.c_2
                val composer = p2 as g2.i0_2
                var changed = p3 as Int
                // Zero in bits 1–2 (mask 6) means the caller left the target's state open, so the
                // body fills it in: 4 when composer.f(target) is true, 2 otherwise. For example,
                // changed=0 becomes 4 or 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(target)) 4 else 2)
                }
                // The second argument is false only when the bits under 0x13 equal exactly 18.
                // changed=18 gives false; changed=2 gives 2, and changed=20 gives 16, so both are
                // true.
                if (composer.R(changed and 1, (changed and 0x13) != 18)) {
                    i1.o_2.a(
                        c1.p_2.g(
                            i1.c2_2.d(i1.c2_2.c(i1.d_2.A(x2.n_2.a, 0.0f, d1.f_2.l, 1), 1.0f), d1.f_2.k),
                            target.c,
                            e3.b0_2.b
                        ),
                        composer,
                        0
                    )
                } else {
                    // Reached when composer.R returns false; nothing for target is emitted on that
                    // pass.
                    composer.U()
                }
                return Unit
            }
            2 -> {
                val scope = p1 as v3.s0_2
                val measurable = p2 as v3.p0_2
                val constraints = p3 as androidx.compose.ui.unit.Constraints
                // The horizontal amount from the scope is doubled before measuring; for example, 8
                // gives baseWidth 16.
                val percentageWidth = scope.U(PipelineSize.horizontal)
                val constraintsValue = constraints.a
                val baseWidth = percentageWidth * 2
                // baseWidth goes in the first position of u4.c_2.i, with 0 in the third; the
                // vertical case 3 swaps those positions.
                val placeable = measurable.c(u4.c_2.i(baseWidth, constraintsValue, 0))
                val height = placeable.S
                // The reported width is the placeable's R minus baseWidth: with R=100 and
                // baseWidth=16 the layout reports 84, while the height is S unchanged.
                val width = placeable.R - baseWidth
                // PlacementBlock gets the undoubled amount and 1 here, against 0 in the vertical
                // case, plus the placeable.
                val placement = PlacementBlock(percentageWidth, 1, placeable)
                return scope.v0(width, height, emptyMap(), placement)
            }
            3 -> {
                val scope = p1 as v3.s0_2
                val measurable = p2 as v3.p0_2
                val constraints = p3 as androidx.compose.ui.unit.Constraints
                // Mirrors case 2 on the other axis: the vertical amount is doubled, placed third
                // in u4.c_2.i, and subtracted from S instead of R. An amount of 6 with S=50
                // reports height 38, while the width stays R.
                val percentageHeight = scope.U(PipelineSize.vertical)
                val constraintsValue = constraints.a
                val baseHeight = percentageHeight * 2
                val placeable = measurable.c(u4.c_2.i(0, constraintsValue, baseHeight))
                val height = placeable.S - baseHeight
                val width = placeable.R
                val placement = PlacementBlock(percentageHeight, 0, placeable)
                return scope.v0(width, height, emptyMap(), placement)
            }
            4 -> {
                // Ids 4 and 5 have identical bodies that hand a content lambda through to the
                // composer with part of the mask.
                val content = p1 as Function2<Any?, Any?, Any?>
                val composer = p2 as g2.i0_2
                var changed = p3 as Int
                // The dirty bits for content come from composer.h here, where case 1 uses
                // composer.f for its target.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.h(content)) 4 else 2)
                }
                if (composer.R(changed and 1, (changed and 0x13) != 18)) {
                    // Only mask 0xe is forwarded, so content sees bits 1–3 but not bit 0 or the
                    // higher bits; for example, changed=0x17 forwards 6.
                    content.invoke(composer, changed and 0xe)
                } else {
                    composer.U()
                }
                return Unit
            }
            5 -> {
                val content = p1 as Function2<Any?, Any?, Any?>
                val composer = p2 as g2.i0_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.h(content)) 4 else 2)
                }
                if (composer.R(changed and 1, (changed and 0x13) != 18)) {
                    content.invoke(composer, changed and 0xe)
                } else {
                    composer.U()
                }
                return Unit
            }
            6, 7 -> {
                val composer = p2 as g2.i0_2
                val changed = p3 as Int
                // Ids 6 and 7 emit nothing: a true result from composer.R just falls through, and
                // only false leads to composer.U. With no argument bit to test, the check compares
                // mask 0x11 to 16, so changed=16 gives false while 0, 1 and 17 give true.
                if (!composer.R(changed and 1, (changed and 0x11) != 16)) {
                    composer.U()
                }
                return Unit
            }
            8 -> {
                val composer = p2 as g2.i0_2
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    // Ids 8, 11, 12, 22 to 28 and the fallback share this plain label call: only
                    // the localized string and the composer vary, and the colour and size slots
                    // stay 0L.
                    Texts.Text(Strings.localized("全部清除"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false,
                        0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.U()
                }
                return Unit
            }
            9 -> {
                val composer = p2 as g2.i0_2
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    val text = Strings.localized("公开主页")
                    val fontSize = u4.a_2.e(12)
                    // Unlike the plain labels, colour is the secondaryText of the ThemeColors got
                    // from composer.j(AppTheme.localColors), and size is u4.a_2.e(12). The
                    // constant arguments after composer also differ from the plain calls (24576
                    // and 262122).
                    Texts.Text(text, null, (composer.j(AppTheme.localColors) as ThemeColors).secondaryText, fontSize,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122)
                } else {
                    composer.U()
                }
                return Unit
            }
            10 -> {
                val composer = p2 as g2.i0_2
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    // Same styled call as id 9 but with size 13 and a longer localized string.
                    Texts.Text(Strings.localized("公开主页的徽章、等级和倍数"),
                        null, (composer.j(AppTheme.localColors) as ThemeColors).secondaryText, u4.a_2.e(13), null, null,
                        0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122)
                } else {
                    composer.U()
                }
                return Unit
            }
            11 -> {
                val composer = p2 as g2.i0_2
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    Texts.Text(Strings.localized("移除"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142)
                } else {
                    composer.U()
                }
                return Unit
            }
            12 -> {
                val composer = p2 as g2.i0_2
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    Texts.Text(Strings.localized("重新加载"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false,
                        0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.U()
                }
                return Unit
            }
            13 -> {
                val composer = p2 as g2.i0_2
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    // PlaceholderBlock gets a modifier chained from x2.n_2.a through i1.c2_2.c
                    // with 1.0f and then i1.c2_2.d with 120f.
                    SectionComponents.PlaceholderBlock(6, 0, composer, i1.c2_2.d(i1.c2_2.c(x2.n_2.a, 1.0f), 120f))
                } else {
                    composer.U()
                }
                return Unit
            }
            14 -> {
                val composer = p2 as g2.i0_2
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    // Both trailing nulls are passed as-is, with 0 and 6 as the final integer
                    // arguments.
                    SectionComponents.SectionHeader(Strings.localized("产物 Artifacts"), null, null, composer, 0, 6)
                } else {
                    composer.U()
                }
                return Unit
            }
            15 -> {
                val composer = p2 as g2.i0_2
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    // Ids 15 and 18 make this same i1.d_2.h call with 32f, while id 19 uses 24f;
                    // changing one does not change the others.
                    i1.d_2.h(composer, i1.c2_2.d(x2.n_2.a, 32f))
                } else {
                    composer.U()
                }
                return Unit
            }
            16 -> {
                val composer = p2 as g2.i0_2
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    // Panel gets null as its first argument and 0 as its last.
                    Panels.Panel(null, composer, 0)
                } else {
                    composer.U()
                }
                return Unit
            }
            17 -> {
                val composer = p2 as g2.i0_2
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    // Inlined row layout: measure policy, node creation and updaters
                    val modifier = i1.d_2.z(i1.c2_2.c(x2.n_2.a, 1.0f), 16f, 10f)
                    // The measure policy is built from i1.j_2.b and x2.b_2.a0, with 6 passed as
                    // the last argument.
                    val measurePolicy = i1.x1_2.a(i1.j_2.b, x2.b_2.a0, composer, 6)
                    // The key hash is taken from composer.T.hashCode() at this moment, before
                    // composer.f0() runs.
                    val compoundKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = x2.a_2.c(composer, modifier)
                    val factory = x3.g_2.b
                    composer.f0()
                    // composer.S chooses between composer.k(factory) and composer.p0(). Either
                    // way, the five g2.s_2 calls that follow run afterwards, writing the measure
                    // policy, local map, key hash and materialized modifier into their x3.g_2
                    // slots.
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    g2.s_2.K(composer, measurePolicy, x3.g_2.f)
                    g2.s_2.K(composer, localMap, x3.g_2.e)
                    g2.s_2.K(composer, compoundKeyHash, x3.g_2.g)
                    g2.s_2.G(composer, x3.g_2.h)
                    g2.s_2.K(composer, materialized, x3.g_2.d)
                    // RowContent runs after all five g2.s_2 writes and before composer.p(true),
                    // which is the last call of the id 17 body.
                    RowContents.RowContent(0, 1, composer, null)
                    composer.p(true)
                } else {
                    composer.U()
                }
                return Unit
            }
            18 -> {
                val composer = p2 as g2.i0_2
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    i1.d_2.h(composer, i1.c2_2.d(x2.n_2.a, 32f))
                } else {
                    composer.U()
                }
                return Unit
            }
            19 -> {
                val composer = p2 as g2.i0_2
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    i1.d_2.h(composer, i1.c2_2.d(x2.n_2.a, 24f))
                } else {
                    composer.U()
                }
                return Unit
            }
            20 -> {
                val composer = p2 as g2.i0_2
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    // Ids 20 and 21 pass the same false, null, 0 and 12 and differ only in their
                    // title and body strings.
                    NoticeCards.NoticeCard(Strings.localized("请修正日期范围"),
                        Strings.localized("日期需要有效，且结束日期不能晚于今天（UTC）。"),
                        false, null, composer, 0, 12)
                } else {
                    composer.U()
                }
                return Unit
            }
            21 -> {
                val composer = p2 as g2.i0_2
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    NoticeCards.NoticeCard(Strings.localized("该范围内没有贡献"),
                        Strings.localized("所选整周没有记录到提交或行数变化。"),
                        false, null, composer, 0, 12)
                } else {
                    composer.U()
                }
                return Unit
            }
            22 -> {
                val composer = p2 as g2.i0_2
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    // Ids 22, 24, 27, 28 and the else branch are identical, so any id not matched
                    // above also renders this label; a new id needs its own branch before else.
                    Texts.Text(Strings.localized("重试"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142)
                } else {
                    composer.U()
                }
                return Unit
            }
            23 -> {
                val composer = p2 as g2.i0_2
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    Texts.Text(Strings.localized("查看逐笔提交"), null, 0L, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.U()
                }
                return Unit
            }
            24 -> {
                val composer = p2 as g2.i0_2
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    Texts.Text(Strings.localized("重试"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142)
                } else {
                    composer.U()
                }
                return Unit
            }
            25 -> {
                val composer = p2 as g2.i0_2
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    // Ids 25 and 26 show opposite labels for stopping and resuming a search, with
                    // otherwise identical calls.
                    Texts.Text(Strings.localized("停止检索"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false,
                        0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.U()
                }
                return Unit
            }
            26 -> {
                val composer = p2 as g2.i0_2
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    Texts.Text(Strings.localized("继续检索"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false,
                        0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.U()
                }
                return Unit
            }
            27 -> {
                val composer = p2 as g2.i0_2
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    Texts.Text(Strings.localized("重试"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142)
                } else {
                    composer.U()
                }
                return Unit
            }
            28 -> {
                val composer = p2 as g2.i0_2
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    Texts.Text(Strings.localized("重试"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142)
                } else {
                    composer.U()
                }
                return Unit
            }
            else -> {
                val composer = p2 as g2.i0_2
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    Texts.Text(Strings.localized("重试"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142)
                } else {
                    composer.U()
                }
                return Unit
            }
        }
    }
}
