/*
 * Works out two capture quirk flags from a quirk set. The variant chooses which quirks feed each
 * flag, so what a flag means depends on the constructor used. Variant 1 sets the first flag if any
 * CaptureIntentPreviewQuirk reports true. Every other variant uses auto-flash quirks, one of them
 * looked up in the global QuirkRegistry rather than in the passed set.
 */
package app.core;

import androidx.camera.camera2.internal.compat.quirk.CaptureIntentPreviewQuirk;
import androidx.camera.camera2.internal.compat.quirk.CrashWhenTakingPhotoWithAutoFlashAEModeQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailWithAutoFlashQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;

import f0.CameraQuirk;
import f0.QuirkSet;

import java.util.ArrayList;

import app.translation.QuirkRegistry;

public final class CaptureQuirkFlags {

    /**
     * With variant 1 this flag tells whether a preview-intent quirk applies; with other variants
     * it tells whether ImageCaptureFailWithAutoFlashQuirk is in the set.
     */
    public final boolean previewQuirkEnabled;
    /**
     * With variant 1 this flag tells whether the video-snapshot quirk is in the set; with other
     * variants it tells whether the global registry holds the auto-flash AE-mode crash quirk.
     */
    public final boolean videoSnapshotQuirkEnabled;

    public CaptureQuirkFlags(boolean previewQuirkEnabled, boolean videoSnapshotQuirkEnabled) {
        this.previewQuirkEnabled = previewQuirkEnabled;
        this.videoSnapshotQuirkEnabled = videoSnapshotQuirkEnabled;
    }

    public CaptureQuirkFlags(QuirkSet quirks, int variant) {
        switch (variant) {
            case 1: {
                ArrayList previewQuirks = new ArrayList<>();
                ArrayList items = quirks.items;
                int size = items.size();
                boolean anyEnabled = false;
                int i = 0;
                // isAssignableFrom keeps subclasses of CaptureIntentPreviewQuirk as well as the
                // class itself.
                while (i < size) {
                    Object item = items.get(i);
                    i++;
                    CameraQuirk cameraQuirk = (CameraQuirk) item;
                    if (CaptureIntentPreviewQuirk.class.isAssignableFrom(cameraQuirk.getClass())) {
                        previewQuirks.add(cameraQuirk);
                    }
                }
                int previewCount = previewQuirks.size();
                int j = 0;
                // Stops at the first quirk whose a() is true; with no matching quirks the flag
                // stays false.
                while (j < previewCount) {
                    Object previewQuirk = previewQuirks.get(j);
                    j++;
                    if (((CaptureIntentPreviewQuirk) previewQuirk).a()) {
                        anyEnabled = true;
                        break;
                    }
                }
                previewQuirkEnabled = anyEnabled;
                videoSnapshotQuirkEnabled = quirks.contains(ImageCaptureFailedForVideoSnapshotQuirk.class);
                return;
            }
            default:
                previewQuirkEnabled = quirks.contains(ImageCaptureFailWithAutoFlashQuirk.class);
                // Queries QuirkRegistry.active, not the quirks argument, so this flag can be true
                // even if the passed set is empty.
                videoSnapshotQuirkEnabled = QuirkRegistry.active.find(CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.class) != null;
                return;
        }
    }
}
