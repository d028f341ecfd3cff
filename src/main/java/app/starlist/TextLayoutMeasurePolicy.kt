/*
 * Measures a text node by reusing the previous result when possible or building a new paragraph
 * otherwise, then publishes the outcome to the shared q0_2 state. b reads the current layout proxy
 * and compares the stored input against the delegate's current settings and the new constraints,
 * rebuilding only when something differs. A changed result is stored, reported through
 * onTextLayout and followed by r_2.y. Both d and the rebuild path call delegate.a with the layout
 * direction before reading delegate.j, which otherwise throws. Width and height travel packed into
 * one Long, with width in the high 32 bits.
 */
package app.starlist

import app.starlist.l1_2
import app.starlist.q0_2
import app.starlist.r_2
import app.starlist.v0_2
import g2.*
import v2.*

class TextLayoutMeasurePolicy(
    val state: q0_2,
    val onTextLayout: Function1<Any?, Any?>,
    val textValue: n4.w_2,
    val offsetMapping: n4.p_2,
    val density: u4.d_2,
    val lineLimit: Int
) : v3.q0_2 {

    override fun b(
        measureScope: v3.s0_2,
        list: List<*>,
        constraints: Long
    ): v3.r0_2 {
        val state = this.state

        // Read the current layout without registering a snapshot read
        val snapshot = v2.u_2.e()
        val readObserver = snapshot?.e()
        val previousSnapshot = v2.u_2.h(snapshot)
        val layoutProxy: l1_2? = try {
            state.d()
        } finally {
            // Restoring in finally makes the previous snapshot active again even if state.d()
            // throws.
            v2.u_2.k(snapshot, previousSnapshot, readObserver)
        }

        val previousResult: i4.k0_2? = layoutProxy?.a
        val delegate: v0_2 = state.a
        val layoutDirection = measureScope.layoutDirection
        val overflow = delegate.f
        val softWrap = delegate.e
        val maxLines = delegate.c

        // The labelled run lets the reuse path return early with its own result and skip the
        // rebuild below.
        val result: i4.k0_2 = run layout@{
            // Reuse the previous layout when none of its inputs changed
            if (previousResult != null) {
                val paragraph = previousResult.b
                val input = previousResult.a_3
                val text = delegate.a
                val style = delegate.b
                val placeholders = delegate.i
                val textDensity = delegate.g
                val fontResolver = delegate.h
                // Reuse also requires paragraph.a_3.c() to be false, every stored input field to
                // equal the delegate's current value, and the j values of both constraints to
                // agree.
                if (!paragraph.a_3.c()) {
                    val inputConstraints = input.j
                    if (input.a == text && input.b.c(style) && input.c == placeholders
                        && input.d == maxLines && input.e == softWrap && input.f == overflow
                        && input.g == textDensity && input.h == layoutDirection && input.i == fontResolver
                        && u4.b_2.j(constraints) == u4.b_2.j(inputConstraints)
                        && (!softWrap && overflow != 2
                                || u4.b_2.h(constraints) == u4.b_2.h(inputConstraints)
                                && u4.b_2.g(constraints) == u4.b_2.g(inputConstraints))
                    ) {
                        // The reused input keeps the stored fields except two: style is taken from
                        // the delegate and the constraints are the new ones. The next comparison
                        // therefore runs against these values.
                        val reusedInput = i4.j0_2(
                            input.a,
                            delegate.b,
                            input.c,
                            input.d,
                            input.e,
                            input.f,
                            input.g,
                            input.h,
                            input.i,
                            constraints
                        )
                        val width = r_2.o(paragraph.d)
                        // Packing example: width 120 and height 40 give (120 shl 32) or 40, which
                        // u4.c_2.d then combines with the constraints.
                        val size = u4.c_2.d(
                            constraints,
                            r_2.o(paragraph.e).toLong() and 0xFFFFFFFFL or (width.toLong() shl 32)
                        )
                        return@layout i4.k0_2(reusedInput, paragraph, size)
                    }
                }
            }

            // delegate.a must run before delegate.j is read, or the checks below throw
            // IllegalStateException.
            delegate.a(layoutDirection)
            val minWidth = u4.b_2.j(constraints)
            // Width is Int.MAX_VALUE when softWrap is off and overflow is not 2, or when u4.b_2.d
            // is false for the constraints; otherwise it is the h value of the constraints.
            var width: Int = if (!softWrap && overflow != 2 || !u4.b_2.d(constraints)) {
                Int.MAX_VALUE
            } else {
                u4.b_2.h(constraints)
            }
            // Non-wrapping text with overflow 2 is limited to a single line; every other case
            // keeps the delegate's maxLines.
            val finalMaxLines = if (!softWrap && overflow == 2) 1 else maxLines
            // When minWidth differs from width, width becomes ac.n_2.t of the rounded intrinsic
            // value, minWidth and width; when they are equal, this step is skipped.
            if (minWidth != width) {
                val intrinsics = delegate.j
                    ?: throw IllegalStateException("layoutIntrinsics must be called first")
                width = ac.n_2.t(r_2.o(intrinsics.d()), minWidth, width)
            }
            val intrinsics = delegate.j
                ?: throw IllegalStateException("layoutIntrinsics must be called first")
            // The paragraph gets a width range from 0 to the width chosen above and a height range
            // from 0 to the g value of the incoming constraints.
            val paragraphConstraints = t7.d_2.h(0, width, 0, u4.b_2.g(constraints))
            val paragraph = i4.o_2(intrinsics, paragraphConstraints, finalMaxLines, delegate.f)
            val size = u4.c_2.d(
                constraints,
                (r_2.o(paragraph.d).toLong() shl 32) or (r_2.o(paragraph.e).toLong() and 0xFFFFFFFFL)
            )
            val input = i4.j0_2(
                delegate.a,
                delegate.b,
                delegate.i,
                delegate.c,
                delegate.e,
                delegate.f,
                delegate.g,
                layoutDirection,
                delegate.h,
                constraints
            )
            i4.k0_2(input, paragraph, size)
        }

        val size = result.c
        // Unpacking reverses the packing: for (120 shl 32) or 40, shr 32 yields 120 and the low
        // mask yields 40.
        val width = (size shr 32).toInt()
        val height = (size and 0xFFFFFFFFL).toInt()

        // A differing result replaces state.i with a new l1_2 that keeps the old proxy's c
        // coordinates and clears state.p. Only then are onTextLayout and r_2.y called, so both see
        // the updated state.
        if (previousResult != result) {
            val coordinates = layoutProxy?.c
            state.i.value = l1_2(result, coordinates)
            state.p = false
            onTextLayout.invoke(result)
            r_2.y(state, textValue, offsetMapping)
        }

        // Only lineLimit 1 records the rounded b(0) of the paragraph; any other limit stores 0
        // after conversion through density.t0.
        val firstLineHeight = if (this.lineLimit == 1) r_2.o(result.b.b(0)) else 0
        val heightDp = this.density.t0(firstLineHeight)
        state.g.value = u4.g_2(heightDp)

        // The two pairs carry result.d and result.e rounded with Math.round, alongside the packed
        // width and height.
        return measureScope.v0(
            width,
            height,
            ac.a0_2.D0(
                arrayOf(
                    Pair(v3.d_2.a, Math.round(result.d)),
                    Pair(v3.d_2.b, Math.round(result.e))
                )
            ),
            a1.h1_2(23)
        )
    }

    // Returns the rounded intrinsic value whatever i is, since i is never read.
    override fun d(measureScope: v3.p_2, list: List<*>, i: Int): Int {
        val state = this.state
        state.a.a(measureScope.layoutDirection)
        val intrinsics = state.a.j
            ?: throw IllegalStateException("layoutIntrinsics must be called first")
        return r_2.o(intrinsics.d())
    }
}
