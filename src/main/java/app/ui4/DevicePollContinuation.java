/*
 * Continuation for DeviceAuthFlow.pollAuthorization. It holds the resume result, a label, an
 * authorized value and a state index, and when resumed it sets the label's sign bit and calls
 * pollAuthorization again with itself.
 */
package app.ui4;

import com.pelbevex.data.DevicePoll;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DevicePollContinuation extends ContinuationImpl {
    public DevicePoll.Authorized authorized;
    public int stateIndex;
    public Object result;
    public int label;
    public final DeviceAuthFlow poller;

    public DevicePollContinuation(DeviceAuthFlow deviceAuthFlow, ContinuationImpl suspendContinuation) {
        super(suspendContinuation);
        this.poller = deviceAuthFlow;
    }

    @Override // coroutines.SuspendContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.poller.pollAuthorization(null, this);
    }
}
