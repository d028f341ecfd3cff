/*
 * Builds six shared spring specifications once, in the static initializer, and exposes them as
 * public constants next to a singleton instance. The three bouncy specs use a damping ratio of 0.9
 * and the other three use 1.0, while the second argument to spring ranges from 300 to 3800.
 */
package app.ui;

import app.actions.AnimationOps;
import app.actions.SpringSpec;

public final class AnimationSpecs implements AnimationSpecsProvider {
    public static final AnimationSpecs INSTANCE = new AnimationSpecs();
    public static final SpringSpec mediumBouncySpring;
    public static final SpringSpec slowBouncySpring;
    public static final SpringSpec lowBouncySpring;
    public static final SpringSpec mediumSpring;
    public static final SpringSpec fastSpring;
    public static final SpringSpec slowSpring;

    static {
        // Every call passes null and 4 as its trailing arguments, so the six specs differ only in
        // their first two values.
        float dampingRatio = 0.9f;
        mediumBouncySpring = AnimationOps.spring(dampingRatio, 700.0f, null, 4);
        float dampingRatio2 = 0.9f;
        slowBouncySpring = AnimationOps.spring(dampingRatio2, 1400.0f, null, 4);
        float dampingRatio3 = 0.9f;
        lowBouncySpring = AnimationOps.spring(dampingRatio3, 300.0f, null, 4);
        float dampingRatio4 = 1.0f;
        mediumSpring = AnimationOps.spring(dampingRatio4, 1600.0f, null, 4);
        float dampingRatio5 = 1.0f;
        fastSpring = AnimationOps.spring(dampingRatio5, 3800.0f, null, 4);
        float dampingRatio6 = 1.0f;
        slowSpring = AnimationOps.spring(dampingRatio6, 800.0f, null, 4);
    }
}
