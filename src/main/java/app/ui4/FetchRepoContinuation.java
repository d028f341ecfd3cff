package app.ui4;

import java.util.Map;

/**
 * Holds the state between suspension points of ProfileComposables.fetchRepo.
 */
public final class FetchRepoContinuation extends fc.c_2 {
    public Map map;
    public mc.a_2 block;
    public int label;
    public Object result;
    public int stateBits;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit in stateBits before re-entering fetchRepo.
        this.stateBits |= Integer.MIN_VALUE;
        return ProfileComposables.fetchRepo(null, null, false, 0, null, null, this);
    }

    public FetchRepoContinuation(dc.c_2 completion) {
        super(completion);
    }
}
