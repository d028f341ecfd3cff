/*
 * One-method task whose a() does one of four things chosen by kind, casting owner, target and
 * argument to the types that branch needs. Kind 0 runs owner and then passes argument to f on
 * target's G(). Kind 1 updates registry R for key target. Kind 2, which is set only by the typed
 * constructor, passes owner to f on target's G() and calls a() on argument's R. Other kinds remove
 * target from owner and pass it to k on argument's c.
 */
package pipeline

import g2.*
import e.a

class TaskRunnable : g2.a0_2 {
    @JvmField
    val kind: Int

    @JvmField
    val target: Any?

    @JvmField
    val owner: Any?

    @JvmField
    val argument: Any?

    constructor(owner: Any?, target: Any?, argument: Any?, kind: Int) {
        this.kind = kind
        this.owner = owner
        this.target = target
        this.argument = argument
    }

    /**
     * This constructor fixes kind at 2, so its parameter types match the casts made in branch 2.
     */
    constructor(target: androidx.lifecycle.t_2?, owner: v6.a_2?, argument: kotlin.jvm.internal.w_2?) {
        kind = 2
        this.target = target
        this.owner = owner
        this.argument = argument
    }

    override fun a() {
        when (kind) {
            0 -> {
                (owner as mc.a_2).invoke()
                (target as androidx.lifecycle.t_2).G().f(argument as a_2?)
                return
            }
            1 -> {
                val registry = owner as u2.e_2
                val values: x0.g0_2 = registry.S
                val key = target
                val current = values.k(key)
                val entry = argument as u2.j_2
                // R changes only when S still maps key to this same argument object; if S maps it
                // to another entry, nothing happens.
                if (current === entry) {
                    val map = registry.R
                    val saved = entry.b()
                    // An empty result from b() removes key rather than storing an empty value.
                    if (saved.isEmpty()) {
                        map.remove(key)
                    } else {
                        map.put(key, saved)
                    }
                }
                return
            }
            2 -> {
                val lifecycleOwner = target as androidx.lifecycle.t_2
                lifecycleOwner.G().f(owner as v6.a_2?)
                // The value read from argument's R may be null, in which case only the f call
                // takes effect.
                val currentValue = (argument as kotlin.jvm.internal.w_2).R as e.e_2?
                currentValue?.a()
                return
            }
            else -> {
                // key is removed from holder before it is passed to k on argument's c.
                val holder = owner as v2.t_2
                val key = target
                holder.remove(key)
                (argument as z0.r_2).c.k(key)
                return
            }
        }
    }
}
