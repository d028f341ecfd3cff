package app.ui3;

import app.ui4.TwoFactorScreensKt;

/**
 * Selector 0 clears the state when value is false, 1 copies value into the state, and 2 calls a()
 * on the host state when the incoming Boolean is false.
 */
public final class CoroutineSetState extends fc.j_2 implements mc.e_2 {
    public final int selector;
    public final Object state;
    public boolean value;

    /**
     * Constructs the selector-2 variant. Its value field is filled in later, when create receives
     * the incoming Boolean.
     */
    public CoroutineSetState(c2.gb_2 hostState, dc.c_2 continuation) {
        super(2, continuation);
        this.selector = 2;
        this.state = hostState;
    }

    public CoroutineSetState(boolean value, g2.e1_2 state, dc.c_2 continuation, int flag) {
        super(2, continuation);
        this.selector = flag;
        this.value = value;
        this.state = state;
    }

    @Override
    public final dc.c_2 create(Object value, dc.c_2 continuation) {
        switch (this.selector) {
            case 0:
                return new CoroutineSetState(this.value, (g2.e1_2) this.state, continuation, 0);
            case 1:
                return new CoroutineSetState(this.value, (g2.e1_2) this.state, continuation, 1);
            default:
                {
                    CoroutineSetState inst = new CoroutineSetState((c2.gb_2) this.state, continuation);
                    // Only this variant takes its flag from the incoming argument. Variants 0 and
                    // 1 keep the value captured at construction.
                    inst.value = (Boolean) value;
                    return inst;
                }
        }
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        switch (this.selector) {
            case 0:
                {
                    // Variants 0 and 1 ignore the argument when passing it to create, but the cast
                    // still requires it to be an xc.y_2.
                    CoroutineSetState inst = (CoroutineSetState) create((xc.y_2) value, (dc.c_2) continuation);
                    zb.z_2 result = zb.z_2.a;
                    inst.invokeSuspend(result);
                    return result;
                }
            case 1:
                {
                    CoroutineSetState inst = (CoroutineSetState) create((xc.y_2) value, (dc.c_2) continuation);
                    zb.z_2 result = zb.z_2.a;
                    inst.invokeSuspend(result);
                    return result;
                }
            default:
                {
                    Boolean flag = (Boolean) value;
                    flag.booleanValue();
                    CoroutineSetState inst = (CoroutineSetState) create(flag, (dc.c_2) continuation);
                    zb.z_2 result = zb.z_2.a;
                    inst.invokeSuspend(result);
                    return result;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object value) {
        int sel = this.selector;
        zb.z_2 result = zb.z_2.a;
        Object target = this.state;
        switch (sel) {
            case 0:
                {
                    ec.a_2 singletons = ec.a_2.COROUTINE_SUSPENDED;
                    // Called first on the resumed value, before any state is touched.
                    td.j_2.i(value);
                    // A true value leaves the state unchanged.
                    if (!this.value) {
                        g2.e1_2 state = (g2.e1_2) target;
                        int idx = FormControls.defaultIndex;
                        state.setValue(Boolean.FALSE);
                    }
                    return result;
                }
            case 1:
                {
                    ec.a_2 singletons = ec.a_2.COROUTINE_SUSPENDED;
                    td.j_2.i(value);
                    g2.e1_2 state = (g2.e1_2) target;
                    Boolean val = this.value;
                    g2.n1_2 message = TwoFactorScreensKt.pendingMessage;
                    state.setValue(val);
                    return result;
                }
            default:
                {
                    ec.a_2 singletons = ec.a_2.COROUTINE_SUSPENDED;
                    td.j_2.i(value);
                    if (!this.value) {
                        ((c2.gb_2) target).a();
                    }
                    return result;
                }
        }
    }
}
