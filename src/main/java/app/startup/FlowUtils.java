/*
 * Wraps a callback in m1.a_2 and passes it to the modifier's d method, returning that result.
 */
package app.startup;

import x2.q_2;

public abstract class FlowUtils {
    public static final q_2 withCallback(q_2 modifier, m1.c_2 callback) {
        return modifier.d(new m1.a_2(callback));
    }
}
