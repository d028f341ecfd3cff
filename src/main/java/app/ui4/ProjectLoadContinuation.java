package app.ui4;

import java.util.Map;

/**
 * Holds the state between suspension points of ProfileComposables.loadProject.
 */
public final class ProjectLoadContinuation extends fc.c_2 {
    public Map map;
    public mc.a_2 block;
    public int label;
    public Object result;
    public int stateBits;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit in stateBits before re-entering loadProject.
        this.stateBits |= Integer.MIN_VALUE;
        return ProfileComposables.loadProject(null, false, 0, null, null, this);
    }

    public ProjectLoadContinuation(dc.c_2 completion) {
        super(completion);
    }
}
