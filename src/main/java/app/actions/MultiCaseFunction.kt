/*
 * Dispatches on classId to one of many small callbacks, each reading two captured values from
 * first and second and, in many cases, the call argument. Constructors fix classId and the
 * captured values; invoke then casts them to the types the chosen case expects, so a mismatch
 * between classId and the captured objects fails with a ClassCastException only when the function
 * is called. Most cases return Unit, while some return a newly built object, a Boolean, or the
 * result of a nested call. Case 24 builds a second instance with classId 25, so one case hands
 * drawing work to another.
 */
package app.actions

import app.actions.c_2
import app.actions.h0_2
import app.actions.l0
import app.actions.o0_2
import app.actions.q1_2
import app.actions.t1_2
import app.actions.v1_2
import app.actions.w1_2
import app.actions.x1_2
import android.content.Context
import android.os.Build
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.Lifecycle
import app.ui.c7_2
import app.ui.e3_2
import app.ui.gb_2
import app.ui.j5_2
import app.ui.n8_2
import app.ui.ra_2
import app.ui.x2_2
import app.ui.x4_2
import g2.t2_2
import kotlin.jvm.internal.Ref
import g2.*
import e3.a

/**
 * classId picks the branch in invoke; any value outside 0 to 28, including negatives, falls
 * through to the final else branch.
 */
class MultiCaseFunction(
    @JvmField val classId: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : (Any?) -> Any? {

    /**
     * The first argument is ignored, and classId comes last here rather than first as in the
     * primary constructor.
     */
    constructor(unusedReceiver: Any?, first: Any?, second: Any?, classId: Int) : this(classId, first, second)

    /**
     * Only owner and state are kept; flag, label, description and extra are discarded, and classId
     * is fixed at 15, so invoke always runs the semantics case.
     */
    constructor(
        flag: Boolean,
        label: String?,
        description: String?,
        extra: String?,
        owner: x2_2,
        state: y3.i2_2
    ) : this(15, owner, state)

    /**
     * arg is read only by cases that need a third input; cases 0 to 4, 9, 14, 16, 26 and 28 ignore
     * it entirely.
     */
    override fun invoke(arg: Any?): Any? {
        return when (classId) {
            0 -> {
                val holder = first as l0
                val entry = second as h0_2
                holder.a.c(entry)
                // holder.a is updated and holder.b set to true before the o0_2 result is built, so
                // that object is created after both changes.
                holder.b.setValue(true)
                o0_2(0, holder, entry)
            }
            1 -> {
                val scope = first as xc.y_2
                val transition = second as x1_2
                // The call result of xc.a0_2.u is discarded; the case always returns a fresh w1_2
                // regardless of what was started.
                xc.a0_2.u(scope, null, v1_2(transition, null), 1)
                w1_2()
            }
            2 -> {
                val transition = first as x1_2
                val animation = second as t1_2
                // The animation is added to transition.i before o0_2 is built; case 3 does the
                // same with transition.j, while case 4 adds nothing to any list.
                transition.i.add(animation)
                o0_2(3, transition, animation)
            }
            3 -> {
                val transition = first as x1_2
                val child = second as x1_2
                transition.j.add(child)
                o0_2(1, transition, child)
            }
            4 -> {
                val transition = first as x1_2
                val deferred = second as q1_2
                o0_2(2, transition, deferred)
            }
            5 -> {
                val target = first as x0.z_2
                val selection = second as a2.j0_2
                val layout = arg as a2.g0_2
                // The range runs from 0 to the full text length reached through layout, so an
                // empty text gives the range 0 to 0.
                a2.s_2.n(target, selection, layout, 0, layout.f.a_3.a.S.length)
                Unit
            }
            6 -> {
                val scope = first as xc.y_2
                val target = second as y3.c1_2
                val text = arg as i4.g_2
                xc.a0_2.u(scope, null, a2.y_2(target, text, null, 1), 1)
                Unit
            }
            7 -> {
                val manager = first as a2.d2_2
                @Suppress("UNCHECKED_CAST")
                val callback = second as Function1<Any?, Any?>
                val selection = arg as a2.j0_2
                // The manager is updated before the callback runs, so the callback observes the
                // selection already applied.
                manager.l(selection)
                callback.invoke(selection)
                Unit
            }
            8 -> {
                val manager = first as a2.d2_2
                val context = second as Context
                val builder = arg as r1.a_2
                builder.a()
                val items = builder.a
                val canCopy = manager.h()
                val copyAction = a2.p0_2(manager, 5)
                val resources = context.resources
                val copyItem = a2.g2_2(copyAction, null, 0)
                // The copy item is added only when manager.h() is true; its wrapper is built on
                // every call whether or not it is used.
                if (canCopy) {
                    val title = resources.getString(android.R.string.copy)
                    items.a(s1.d_2(s1.e_2.b, title, android.R.attr.actionModeCopyDrawable, copyItem))
                }
                val registrar = manager.a
                val selectables = registrar.c(manager.j())
                // Stays true only when every non-empty selectable is selected from end to end.
                var allSelected = true
                if (!selectables.isEmpty()) {
                    val size = selectables.size
                    for (index in 0 until size) {
                        val selectable = selectables.get(index) as a2.t_2
                        val text = selectable.d()
                        if (text.S.length != 0) {
                            val selection = registrar.a().e(selectable.a) as a2.j0_2?
                            if (selection == null || Math.abs(selection.a.b - selection.b.b) != text.S.length) {
                                allSelected = false
                                break
                            }
                        }
                    }
                }
                val selectAllSecondary = a2.p0_2(manager, 6)
                val selectAllPrimary = a2.p0_2(manager, 7)
                val resources1 = context.resources
                val selectAllItem = a2.g2_2(selectAllPrimary, selectAllSecondary, 0)
                // An empty selectables list, or one holding only empty texts, leaves allSelected
                // true, so no select-all item is added.
                if (!allSelected) {
                    val title = resources1.getString(android.R.string.selectAll)
                    items.a(s1.d_2(s1.e_2.d, title, android.R.attr.actionModeSelectAllDrawable, selectAllItem))
                }
                builder.a()
                Unit
            }
            9 -> {
                val owner = first as g1.j_2
                val key = second as g1.k_2
                owner.c(key)
                Unit
            }
            10 -> {
                // Cases 10 and 11 differ only in the brush passed to D0: this one uses the
                // captured brush, case 11 reads source.f.
                val brush = first as e3.j_2
                val style = second as e3.q_2
                val scope = arg as x3.h0_2
                scope.a()
                g3.d_2.D0(scope, brush, style, 0.0f, null, 60)
                Unit
            }
            11 -> {
                val source = first as e3.g0_2
                val style = second as e3.q_2
                val scope = arg as x3.h0_2
                scope.a()
                g3.d_2.D0(scope, source.f, style, 0.0f, null, 60)
                Unit
            }
            12 -> {
                val key = first as o3.b_2
                val flag = second as Ref.BooleanRef
                // handled is computed before the OR, so k runs on every call even after the flag
                // is already true.
                val handled = (arg as c1.r0_2).k(key)
                val result = flag.element || handled
                flag.element = result
                // Once any call sets the flag, every later call returns false. E.g. k gives false
                // then true then false: the returns are true, false, false.
                !result
            }
            13 -> {
                val key = first as r3.u_2
                val flag = second as Ref.BooleanRef
                val handled = (arg as c1.r0_2).q(key)
                val result = flag.element || handled
                flag.element = result
                !result
            }
            14 -> {
                val owner = first as g1.j_2
                val key = second as g1.h_2
                owner.c(key)
                Unit
            }
            15 -> {
                val owner = first as x2_2
                val state = second as y3.i2_2
                val semantics = arg as f4.z_2
                // f4.x_2.f is applied with 6 before the click action capturing owner and state is
                // stored under f4.m_2.b.
                f4.x_2.f(semantics, 6)
                val action = ac.m_2(owner, state)
                semantics.b(f4.m_2.b, f4.a_2(null, action))
                Unit
            }
            16 -> {
                val view = first as View
                @Suppress("UNCHECKED_CAST")
                val onDispose = second as Function0<Any?>
                // The view and disposal function are wrapped together and returned inside a2.w0_2
                // with tag 1.
                val handle = e3_2(view, onDispose)
                a2.w0_2(1, handle)
            }
            17 -> {
                val owner = first as n8_2
                val progress = second as c_2
                val layer = arg as e3.m0_2
                val offset = owner.d.j.g()
                // Height is the low 32 bits of layer.f0 reinterpreted as a float.
                val height = Float.fromBits((layer.f0 and 0xffffffffL).toInt())
                // Skipping NaN values and a zero height keeps the division below from yielding NaN
                // or infinity.
                if (!offset.isNaN() && !height.isNaN() && height != 0.0f) {
                    val scale = (progress.d() as Number).toFloat()
                    layer.g(j5_2.d(layer, scale))
                    layer.h(j5_2.e(layer, scale))
                    // E.g. offset -10 and height 40 give (-10 + 40) / 40 = 0.75, passed together
                    // with 0.5f.
                    layer.q(e3.b0_2.h(0.5f, (offset + height) / height))
                }
                Unit
            }
            18 -> {
                val label = first as String
                @Suppress("UNCHECKED_CAST")
                val onClick = second as Function0<Any?>
                val semantics = arg as f4.z_2
                semantics.b(f4.v_2.u, 1.0f)
                f4.x_2.c(semantics, label)
                val action = x4_2(onClick, 0)
                semantics.b(f4.m_2.b, f4.a_2(null, action))
                Unit
            }
            19 -> {
                val colorState = first as t2_2
                val widthState = second as t2_2
                val draw = arg as g3.d_2
                val strokeWidth = draw.D(c7_2.c)
                val color = (colorState.getValue() as androidx.compose.ui.graphics.Color).a
                val size = f2.o0_2.c
                val divisor = 2f
                val center = draw.D(size / divisor)
                val halfStroke = strokeWidth / divisor
                // The third argument is the converted half size minus half the stroke, e.g. a
                // converted half size of 12 and stroke 2 give 12 - 1 = 11.
                g3.d_2.t(draw, color, center - halfStroke, 0L, g3.h_2(strokeWidth, 0.0f, 0, 0, 30), 108)
                // The second draw happens only when widthState's R compares above zero through
                // u4.g_2.a, and it uses g3.g_2.a instead of the stroke style.
                if (u4.g_2.a((widthState.getValue() as u4.g_2).R, 0) > 0) {
                    g3.d_2.t(
                        draw,
                        (colorState.getValue() as androidx.compose.ui.graphics.Color).a,
                        draw.D((widthState.getValue() as u4.g_2).R) - halfStroke,
                        0L,
                        g3.g_2.a,
                        108
                    )
                }
                Unit
            }
            20 -> {
                val holder = first as d2.z0_2
                val previous = second as i1.m2_2
                val current = arg as i1.m2_2
                // Builds the change record from the previous and current values and publishes it
                // through holder.a.
                val change = i1.c0_2(previous, current)
                holder.a.setValue(change)
                Unit
            }
            21 -> {
                val observer = first as d2.t0_2
                val manager = second as AccessibilityManager
                // Only ON_RESUME does anything; every other lifecycle event returns Unit without
                // touching state or listeners.
                if (arg as Lifecycle.Event == Lifecycle.Event.ON_RESUME) {
                    // Current values are written into the observer's state before each listener is
                    // registered, so state is filled even before any change callback fires.
                    val enabled = manager.isEnabled
                    observer.T.setValue(enabled)
                    manager.addAccessibilityStateChangeListener(observer)
                    val touchListener = observer.U
                    if (touchListener != null) {
                        val touchExplorationEnabled = manager.isTouchExplorationEnabled
                        touchListener.R.setValue(touchExplorationEnabled)
                        manager.addTouchExplorationStateChangeListener(touchListener)
                    }
                    // The services listener is used only on API 33 and later and only when
                    // observer.V is non-null; the touch listener likewise requires observer.U.
                    if (Build.VERSION.SDK_INT >= 33) {
                        val servicesListener = observer.V
                        if (servicesListener != null) {
                            val firstFlag = d2.t0_2.b(manager)
                            servicesListener.a.setValue(firstFlag)
                            val secondFlag = d2.t0_2.c(manager)
                            servicesListener.b.setValue(secondFlag)
                            d2.q0_2.a(manager, d.b_2.h(servicesListener))
                        }
                    }
                }
                Unit
            }
            22 -> {
                val scope = first as xc.y_2
                val owner = second as gb_2
                val node = arg as c3.z_2
                xc.a0_2.u(scope, null, a2.y_2(node, owner, null, 13), 3)
                Unit
            }
            23 -> {
                val scaleState = first as t2_2
                val sizeState = second as g2.e1_2
                val size = arg as d3.e_2
                val scale = (scaleState.getValue() as Number).toFloat()
                // size.a packs width float bits in the high 32 bits and height in the low 32; both
                // are scaled, e.g. 100 by 50 at scale 2 gives 200 by 100.
                val width = Float.fromBits((size.a shr 32).toInt()) * scale
                val height = Float.fromBits((size.a and 0xffffffffL).toInt()) * scale
                // Writes only when a component differs, so an unchanged size leaves sizeState
                // untouched; a NaN component never equals itself and so always triggers a write.
                if (Float.fromBits(((sizeState.getValue() as d3.e_2).a shr 32).toInt()) != width
                    || Float.fromBits(((sizeState.getValue() as d3.e_2).a and 0xffffffffL).toInt()) != height
                ) {
                    // Repacks in the same layout the reads use: width bits shifted into the high
                    // half, height bits masked into the low half.
                    val packed = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
                    sizeState.setValue(d3.e_2(packed))
                }
                Unit
            }
            24 -> {
                val shape = first as e3.p0_2
                val colorSource = second as ra_2
                val cache = arg as b3.d_2
                val outline = shape.a(cache.R.d(), cache.R.getLayoutDirection(), cache)
                // The outline is computed once from the cache's size and layout direction, then
                // captured by a case-25 instance that draws it on each call.
                val drawOutline = MultiCaseFunction(25, outline, colorSource)
                cache.a(a3.g_2(1, drawOutline))
            }
            25 -> {
                val outline = first as e3.b0_2
                val colorSource = second as ra_2
                // colorSource.a() is read on every draw, so colour changes apply without
                // rebuilding the outline.
                e3.b0_2.l(arg as g3.d_2, outline, colorSource.a(), null, 60)
                Unit
            }
            26 -> {
                val host = first as f.b_2
                val registration = second as e.g_2
                val registry = host.a
                // When host.a is set, only registration.b is passed on; otherwise host.b must be
                // non-null or an IllegalStateException is thrown.
                if (registry != null) {
                    ga.h_2.c(registry, registration.b)
                } else {
                    val dispatcherOwner = host.b ?: throw IllegalStateException("Unreachable")
                    val callback = registration.a
                    val cancellation = d.b0_2(null, callback)
                    val cancellable = d.z_2(callback, cancellation)
                    // The cancellable is recorded in callback.a before it is handed to ga.h_2.c
                    // along with the dispatcher owner's c.
                    callback.a.add(cancellable)
                    ga.h_2.c(dispatcherOwner.b().c, cancellable)
                }
                o0_2(4, host, registration)
            }
            27 -> {
                val state = first as e1.l_2
                val scope = second as e1.o_2
                val delta = (arg as e1.n0_2).a
                // The sign of delta is flipped when state.m1() is true; otherwise it is scaled by
                // 1 and left unchanged.
                val scaled: Long = if (state.m1()) {
                    d3.b_2.g(-1.0f, delta)
                } else {
                    d3.b_2.g(1.0f, delta)
                }
                val amount = Float.fromBits(
                    (if (state.B0 == e1.k2_2.Vertical) scaled and 0xffffffffL else scaled shr 32).toInt()
                )
                e1.o_2.b(scope, state.A0.g(amount))
                Unit
            }
            28 -> {
                val owner = first as e1.q_2
                val item = second as e1.w_2
                owner.a.k(item)
                Unit
            }
            else -> {
                // Handles every classId not matched above, using the same bit selection as case 27
                // but without the sign flip, then feeds target.e(amount) to d2.s_2.a with
                // target.n.
                val handler = first as d2.u_2
                val node = second as e1.m1_2
                val scaled = d3.b_2.g(1.0f, (arg as e1.n0_2).a)
                val orientation = node.B0
                val amount = Float.fromBits(
                    (if (orientation == e1.k2_2.Vertical) scaled and 0xffffffffL else scaled shr 32).toInt()
                )
                val target = handler.a
                d2.s_2.a(target.n, target.e(amount))
                Unit
            }
        }
    }
}
