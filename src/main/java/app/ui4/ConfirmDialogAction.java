/*
 * Two dialog-button callbacks over an upload triage state, chosen by the selector. Selector 0 pops
 * the screen at once when nothing is expanded and the upload source is empty, and otherwise sets
 * the submitting flag to true. Any other selector clears that flag, cancels the state's job if the
 * state is expanded and a job exists, and then pops the screen.
 */
package app.ui4;

public final class ConfirmDialogAction implements kotlin.jvm.functions.Function0 {
    public final int title;
    public final UploadTriageState viewModel;
    public final app.nav.NavigationController navigator;

    public ConfirmDialogAction(UploadTriageState viewModel, app.nav.NavigationController navigator, int selector) {
        this.title = selector;
        this.viewModel = viewModel;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        switch (this.title) {
            case 0: {
                UploadTriageState state = viewModel;
                if (!state.isExpanded() && state.uploadSource.isEmpty()) {
                    this.navigator.pop();
                } else {
                    state.isSubmitting.setValue(Boolean.TRUE);
                }
                return zb.z_2.a;
            }
            default: {
                UploadTriageState state = viewModel;
                state.isSubmitting.setValue(Boolean.FALSE);
                if (state.isExpanded()) {
                    // The job may be null, so the cancel call is guarded, and the pop below runs
                    // in either case.
                    kotlinx.coroutines.Job job = state.scope;
                    if (job != null) {
                        job.cancel(null);
                    }
                }
                this.navigator.pop();
                return zb.z_2.a;
            }
        }
    }
}
