/*
 * Two-argument coroutine block written as a state machine over label values 0 to 3. create makes a
 * fresh copy holding the scope argument, and invokeSuspend resumes at the step that label names.
 * The block first waits on z3.b. For result types 1 and 3 it then runs a wait bounded by timeout.
 * If that wait ends normally, flow is completed with k(null, false). If it is cut off, an s1_2 job
 * is launched in launchScope, and the block waits on z3.j before calling a() on that result.
 * Fields carry values across suspensions.
 */
package pipeline

import app.ui.screens.s1_2
import app.ui.gb_2
import app.ui2.z3
import ad.*
import g2.*

class SessionCollector(
    @JvmField val launchScope: xc.y_2?,
    @JvmField val state: gb_2?,
    completion: dc.c_2?
) : fc.i(2, completion), mc.e_2 {
    // flow, pass and timeout are saved before each suspension so that the resumed call can restore
    // them for its label.
    @JvmField
    var flow: ad.s_2? = null

    @JvmField
    var pass: r3.m_2? = null

    @JvmField
    var timeout: Long = 0

    // label is 0 before start, 1 while in z3.b, 2 during the timed h wait and 3 during z3.j; any
    // other value throws on resume.
    @JvmField
    var label = 0

    // spilled holds the create argument, which is the scope for labels 0 to 2, and holds the flow
    // at label 3.
    @JvmField
    var spilled: Any? = null

    // create copies launchScope and state into a new instance, and invoke always starts that copy
    // at label 0.
    override fun create(o: Any?, completion: dc.c_2?): dc.c_2 {
        val collector = SessionCollector(launchScope, state, completion)
        collector.spilled = o
        return collector
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (create(o, o1 as dc.c_2?) as SessionCollector).invokeSuspend(zb.z_2.a)
    }

    override fun invokeSuspend(o: Any?): Any? {
        val suspended = ec.a_2.COROUTINE_SUSPENDED
        var result = o
        val flow: ad.s_2?
        if (label == 3) {
            flow = spilled as ad.s_2?
            try {
                td.j_2.i(result)
            } catch (e: Throwable) {
                (flow as ad.i0_2).k(null, false)
                throw e
            }
        } else {
            val scope: r3.k0_2?
            val pass: r3.m_2?
            // set when the wait bounded by the timeout was cut off
            var timedOut = false
            if (label == 2) {
                pass = this.pass
                flow = this.flow
                scope = spilled as r3.k0_2?
                try {
                    td.j_2.i(result)
                } catch (e: r3.n_2) {
                    timedOut = true
                } catch (e: Throwable) {
                    (flow as ad.i0_2).k(null, false)
                    throw e
                }
            } else {
                val timeout: Long
                val current: r3.k0_2
                if (label == 1) {
                    timeout = this.timeout
                    pass = this.pass
                    flow = this.flow
                    current = spilled as r3.k0_2
                    td.j_2.i(result)
                } else if (label == 0) {
                    td.j_2.i(result)
                    current = spilled as r3.k0_2
                    // A new flow is made at start. Normal exits and the failures caught below
                    // finish it with k(null, false).
                    flow = ad.y_2.b(false)
                    timeout = current.g().c()
                    pass = r3.m_2.Initial
                    spilled = current
                    this.flow = flow
                    this.pass = pass
                    this.timeout = timeout
                    label = 1
                    val down = z3.b(current, this, 1)
                    if (down === suspended) {
                        return suspended
                    }
                    result = down
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                scope = current
                // Only result types 1 and 3 go on to the timed wait; any other type, such as 2,
                // returns at once.
                val type = (result as r3.u_2).i
                if (type != 1 && type != 3) {
                    return zb.z_2.a
                }
                try {
                    try {
                        // The timed wait runs a block built from pass. An r3.n_2 thrown by h,
                        // either directly or on resume at label 2, is treated as the timeout.
                        val block = c1.j_2(pass, null, 2)
                        spilled = current
                        this.flow = flow
                        this.pass = pass
                        label = 2
                        // If h completes without suspending, control falls through with timedOut
                        // still false.
                        if (current.h(timeout, block, this) === suspended) {
                            return suspended
                        }
                    } catch (e: r3.n_2) {
                        timedOut = true
                    }
                } catch (e: Throwable) {
                    (flow as ad.i0_2).k(null, false)
                    throw e
                }
            }
            // A wait that ended within the timeout completes flow, and nothing further runs.
            if (!timedOut) {
                (flow as ad.i0_2).k(null, false)
                return zb.z_2.a
            }
            try {
                // After a timeout, s1_2 is started in launchScope with flow and state, while this
                // block waits in z3.j using the same scope and pass.
                xc.a0_2.u(launchScope, null, s1_2(flow, state, null, 7), 1)
                spilled = flow
                // flow moves into spilled and the other fields are cleared, because label 3
                // restores only the flow.
                this.flow = null
                this.pass = null
                label = 3
                result = z3.j(scope, pass, this)
                if (result === suspended) {
                    return suspended
                }
            } catch (e: Throwable) {
                (flow as ad.i0_2).k(null, false)
                throw e
            }
        }
        try {
            // z3.j may return null. A non-null result has a() called before flow is completed.
            val event = result as r3.u_2?
            event?.a()
        } catch (e: Throwable) {
            (flow as ad.i0_2).k(null, false)
            throw e
        }
        (flow as ad.i0_2).k(null, false)
        return zb.z_2.a
    }
}
