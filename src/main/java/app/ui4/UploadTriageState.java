package app.ui4;

import com.pelbevex.data.GitUpload;

import java.util.List;

/**
 * Observable state for upload triage. The uploads list is rebuilt from uploadSource each time
 * triageUploads runs.
 */
public final class UploadTriageState {
    public final androidx.compose.runtime.MutableState droppedCount;
    public final androidx.compose.runtime.MutableState errorMessage;
    public final androidx.compose.runtime.MutableState isExpanded;
    public final androidx.compose.runtime.MutableState<Boolean> isRefreshing;
    public final androidx.compose.runtime.MutableState<Boolean> isSubmitting;
    public final androidx.compose.runtime.MutableState isVisible;
    public final androidx.compose.runtime.MutableIntState refreshCount;
    public final androidx.compose.runtime.snapshots.SnapshotStateList<com.pelbevex.data.UploadItem> uploadSource;
    public final androidx.compose.runtime.snapshots.SnapshotStateList<com.pelbevex.data.UploadItem> uploads = new androidx.compose.runtime.snapshots.SnapshotStateList();
    public kotlinx.coroutines.Job scope;
    public final androidx.compose.runtime.MutableState selectedItem;
    public final androidx.compose.runtime.MutableState selectedPage;
    public final androidx.compose.runtime.MutableState selectedRepo;
    public final androidx.compose.runtime.MutableState selectedUpload;
    public final androidx.compose.runtime.MutableState<Boolean> pendingAction;
    /** The running upload's progress (UploadAction's progressValue, also named progress). */
    public final androidx.compose.runtime.MutableState<com.pelbevex.data.UploadProgress> progressValue = g2.s_2.A(null);
    /** UploadAction's per-file results by outcome (RepoWrite.triage). */
    public final androidx.compose.runtime.MutableState<java.util.Map<String, List<String>>> triageResult = g2.s_2.A(null);

    public UploadTriageState() {
        this.uploadSource = new androidx.compose.runtime.snapshots.SnapshotStateList();
        this.refreshCount = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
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

    /** The picked files (uploadSource), as the clear-selection action and the upload job name them. */
    public final androidx.compose.runtime.snapshots.SnapshotStateList getSelected() {
        return this.uploadSource;
    }

    /**
     * The user's explicit choice of committing to a new branch (pendingAction); null until a choice
     * is made, so the screen falls back to the target's default.
     */
    public final androidx.compose.runtime.MutableState<Boolean> getPendingResumePrompt() {
        return this.pendingAction;
    }

    /** Reruns the triage after files were added, as addGroupEntries names it. */
    public final void revalidate() {
        triageUploads();
    }

    /** Reruns the triage after the picked files were cleared, as the finished upload names it. */
    public final void clearDraft() {
        triageUploads();
    }

    /** The finished upload's summary (selectedPage), as the upload job names it; the done dialog shows it. */
    public final androidx.compose.runtime.MutableState getSuccessMessage() {
        return this.selectedPage;
    }

    /**
     * The sha of the commit the upload made (selectedItem), as the upload job names it: set as soon
     * as the commit exists, so a failed or cancelled branch update can name it; the done dialog
     * opens it.
     */
    @SuppressWarnings("unchecked")
    public final androidx.compose.runtime.MutableState<String> getCommitSha() {
        return this.selectedItem;
    }

    /** True while the upload is being submitted. */
    public final boolean isBusy() {
        return (Boolean) this.isSubmitting.getValue();
    }

    // Number of uploads that are not usable
    public final int uploadCount() {
        // Counts the uploads left over after filtering for usable ones, as the total minus the
        // usable ones. For example, 10 uploads with 7 usable gives 3.
        return this.uploads.size() - usableUploads().size();
    }

    /** The count of picked files that will not be uploaded (uploadCount), as the bottom bar names it. */
    public final int skippedCount() {
        return uploadCount();
    }

    /** True while the upload runs (isExpanded), as the bottom bar names it. */
    public final boolean isUploading() {
        return isExpanded();
    }

    public final List usableUploads() {
        return GitUpload.INSTANCE.usable(this.uploads);
    }

    public final void setVisible(boolean visible) {
        this.isVisible.setValue(visible);
    }

    /** The picking flag (isVisible), as the file and folder pick callbacks clear it when nothing was picked. */
    public final void setBusy(boolean busy) {
        setVisible(busy);
    }

    /** The picking flag (isVisible) under the name the file and folder picker launchers set it by. */
    public final void setPicking(boolean picking) {
        setVisible(picking);
    }

    /**
     * Replaces the uploads with the triage result and records how many were dropped. Increments
     * refreshCount last, so observers see the new list and count together.
     */
    public final void triageUploads() {
        GitUpload upload = GitUpload.INSTANCE;
        androidx.compose.runtime.snapshots.SnapshotStateList source = this.uploadSource;
        // The triage works on a snapshot of the source list.
        GitUpload.Triage triage = upload.triage(v2.u_2.f(source).c);
        androidx.compose.runtime.snapshots.SnapshotStateList uploads = this.uploads;
        uploads.clear();
        uploads.addAll(triage.getItems());
        int dropped = triage.getDropped();
        this.droppedCount.setValue(dropped);
        androidx.compose.runtime.MutableIntState refreshCount = this.refreshCount;
        refreshCount.setIntValue(refreshCount.getIntValue() + 1);
    }

    /** The files the upload sends (usableUploads), as UploadAction names them. */
    @SuppressWarnings("unchecked")
    public final List<com.pelbevex.data.UploadItem> files() {
        return usableUploads();
    }

    /** The uploading flag (isExpanded), as UploadAction names it. */
    public final androidx.compose.runtime.MutableState getUploading() {
        return this.isExpanded;
    }

    /** The upload's failure (errorMessage), as UploadAction names it. */
    public final androidx.compose.runtime.MutableState getError() {
        return this.errorMessage;
    }

    /** The finished upload's summary (successMessage), as UploadAction names it. */
    public final androidx.compose.runtime.MutableState getResult() {
        return getSuccessMessage();
    }

    /** The running upload's progress (progressValue), as UploadAction also names it. */
    public final androidx.compose.runtime.MutableState<com.pelbevex.data.UploadProgress> getProgress() {
        return this.progressValue;
    }

    /** The upload's commit (commitSha), as UploadAction names it. */
    public final androidx.compose.runtime.MutableState<String> getResultRef() {
        return getCommitSha();
    }

    /** The upload's job (scope), as UploadAction names it. */
    public final kotlinx.coroutines.Job getJob() {
        return this.scope;
    }

    public final void setJob(kotlinx.coroutines.Job job) {
        this.scope = job;
    }
}
