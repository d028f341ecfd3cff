/*
 * Coroutine block that suspends once, delegating to one of two inner blocks chosen by kind. Kind 0
 * wraps the scope argument and state in a SessionCollector and passes it to e1.g_2.n with
 * inputScope. Any other kind builds an a2.b1_2 and passes it to Q0 on inputScope. create and
 * invoke always restart a fresh copy at label 0.
 */
package pipeline

import app.ui.gb_2

class StartCollector(
    @JvmField val inputScope: r3.y_2?,
    @JvmField val state: gb_2?,
    completion: dc.c_2?,
    @JvmField val kind: Int
) : fc.j_2(2, completion), mc.e_2 {
    /**
     * label is 0 before the delegation and 1 after it; a resume with any other value throws.
     */
    @JvmField
    var label = 0

    /**
     * spilled holds the first argument given to create, and it is later read as the scope handed
     * to the inner block.
     */
    @JvmField
    var spilled: Any? = null

    /**
     * A nonzero kind becomes 1 in the copy. For example, kind 5 copies as 1, which still takes the
     * else branch.
     */
    override fun create(o: Any?, completion: dc.c_2?): dc.c_2 {
        when (kind) {
            0 -> {
                val owner = state
                val collector = StartCollector(inputScope, owner, completion, 0)
                collector.spilled = o
                return collector
            }
            else -> {
                val owner = state
                val collector = StartCollector(inputScope, owner, completion, 1)
                collector.spilled = o
                return collector
            }
        }
    }

    /**
     * Both branches are the same: a new copy is created and run from label 0 with a placeholder
     * result.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val kind = kind
        val scope = o as xc.y_2?
        val completion = o1 as dc.c_2?
        when (kind) {
            0 -> return (create(scope, completion) as StartCollector).invokeSuspend(zb.z_2.a)
            else -> return (create(scope, completion) as StartCollector).invokeSuspend(zb.z_2.a)
        }
    }

    override fun invokeSuspend(o: Any?): Any? {
        when (kind) {
            0 -> {
                val suspended = ec.a_2.COROUTINE_SUSPENDED
                val current = label
                if (current != 0) {
                    if (current != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    td.j_2.i(o)
                } else {
                    td.j_2.i(o)
                    // The scope given to this block becomes the launchScope of the inner
                    // SessionCollector, which also shares this block's state.
                    val scope = spilled as xc.y_2?
                    val collector = SessionCollector(scope, state, null)
                    label = 1
                    if (e1.g_2.n(inputScope, collector, this) === suspended) {
                        return suspended
                    }
                }
                return zb.z_2.a
            }
            else -> {
                val suspended = ec.a_2.COROUTINE_SUSPENDED
                val current = label
                if (current != 0) {
                    if (current != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    td.j_2.i(o)
                } else {
                    td.j_2.i(o)
                    val scope = spilled as xc.y_2?
                    val block = a2.b1_2(scope, state, null)
                    // For this kind, inputScope must be an r3.l0, otherwise the cast throws
                    // ClassCastException.
                    label = 1
                    if ((inputScope as r3.l0).Q0(block, this) === suspended) {
                        return suspended
                    }
                }
                return zb.z_2.a
            }
        }
    }
}
