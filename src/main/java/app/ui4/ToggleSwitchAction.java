/*
 * Callback that writes one fixed change into a shared UploadTriageState, chosen by kind. Kinds 0
 * and 6 set and clear isSubmitting, 1 and 4 set and clear isRefreshing, and 3 and 2 set and clear
 * pendingAction. Kind 5 resets the upload flow, and any other kind clears selectedPage.
 */
package app.ui4;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ToggleSwitchAction implements Function0 {
    public final int kind;
    public final UploadTriageState state;

    public ToggleSwitchAction(UploadTriageState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // mc.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.isSubmitting.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                this.state.isRefreshing.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                this.state.pendingAction.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                this.state.pendingAction.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4:
                this.state.isRefreshing.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                // Order in kind 5: refreshing is turned off, uploadSource is emptied,
                // triageUploads runs on the emptied source, and then selectedUpload is cleared.
                UploadTriageState uploadTriageState = this.state;
                uploadTriageState.isRefreshing.setValue(Boolean.FALSE);
                uploadTriageState.uploadSource.clear();
                uploadTriageState.triageUploads();
                uploadTriageState.selectedUpload.setValue(null);
                return Unit.INSTANCE;
            case 6:
                this.state.isSubmitting.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.state.selectedPage.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
