package app.ui4;

import com.pelbevex.data.GitUpload;

import java.util.List;

/**
 * Observable state for upload triage. The uploads list is rebuilt from uploadSource each time
 * triageUploads runs.
 */
public final class UploadTriageState {
    public final g2.n1_2 droppedCount;
    public final g2.n1_2 errorMessage;
    public final g2.n1_2 isExpanded;
    public final g2.n1_2 isRefreshing;
    public final g2.n1_2 isSubmitting;
    public final g2.n1_2 isVisible;
    public final g2.k1_2 refreshCount;
    public final v2.t_2 uploadSource;
    public final v2.t_2 uploads = new v2.t_2();
    public xc.o1_2 scope;
    public final g2.n1_2 selectedItem;
    public final g2.n1_2 selectedPage;
    public final g2.n1_2 selectedRepo;
    public final g2.n1_2 selectedUpload;
    public final g2.n1_2 pendingAction;

    public UploadTriageState() {
        this.uploadSource = new v2.t_2();
        this.refreshCount = new g2.k1_2(0);
        this.droppedCount = g2.s_2.A(0);
        this.selectedUpload = g2.s_2.A(null);
        this.errorMessage = g2.s_2.A(null);
        this.selectedRepo = g2.s_2.A(null);
        this.isExpanded = g2.s_2.A(Boolean.FALSE);
        this.isVisible = g2.s_2.A(Boolean.FALSE);
        this.selectedItem = g2.s_2.A(null);
        this.selectedPage = g2.s_2.A(null);
        this.isSubmitting = g2.s_2.A(Boolean.FALSE);
        this.isRefreshing = g2.s_2.A(Boolean.FALSE);
        this.pendingAction = g2.s_2.A(null);
    }

    public final boolean isExpanded() {
        return (Boolean) this.isExpanded.getValue();
    }

    public final boolean isVisible() {
        return (Boolean) this.isVisible.getValue();
    }

    // Number of uploads that are not usable
    public final int uploadCount() {
        // Counts the uploads left over after filtering for usable ones, as the total minus the
        // usable ones. For example, 10 uploads with 7 usable gives 3.
        return this.uploads.size() - usableUploads().size();
    }

    public final List usableUploads() {
        return GitUpload.INSTANCE.usable(this.uploads);
    }

    public final void setVisible(boolean visible) {
        this.isVisible.setValue(visible);
    }

    /**
     * Replaces the uploads with the triage result and records how many were dropped. Increments
     * refreshCount last, so observers see the new list and count together.
     */
    public final void triageUploads() {
        GitUpload upload = GitUpload.INSTANCE;
        v2.t_2 source = this.uploadSource;
        // The triage works on a snapshot of the source list.
        GitUpload.Triage triage = upload.triage(v2.u_2.f(source).c);
        v2.t_2 uploads = this.uploads;
        uploads.clear();
        uploads.addAll(triage.getItems());
        int dropped = triage.getDropped();
        this.droppedCount.setValue(dropped);
        g2.k1_2 refreshCount = this.refreshCount;
        refreshCount.i(refreshCount.g() + 1);
    }
}
