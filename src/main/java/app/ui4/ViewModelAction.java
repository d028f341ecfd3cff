/*
 * Wraps one action on a DeviceAuthFlow as a no-argument function. Kinds 0 and 1 both reset the
 * flow, and any other kind launches the coroutine built by deviceAuthPolling.
 */
package app.ui4;

public final class ViewModelAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final DeviceAuthFlow viewModel;

    public ViewModelAction(DeviceAuthFlow flow, int i) {
        this.kind = i;
        this.viewModel = flow;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.reset();
                break;
            case 1:
                this.viewModel.reset();
                break;
            default:
                DeviceAuthFlow flow = this.viewModel;
                // Calling getClass on a null flow throws NullPointerException before the polling
                // coroutine is built.
                flow.getClass();
                flow.launch(DeviceAuthPollingCoroutineKt.deviceAuthPolling(flow));
                break;
        }
        return zb.z_2.a;
    }
}
