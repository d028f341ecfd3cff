package app.ui4;

import android.content.Context;

import app.ui3.IssueUiUtils;

public final class FilePickerLauncher implements kotlin.jvm.functions.Function0 {
    // 0 opens the file picker, anything else the directory picker.
    public final int variant;
    public final UploadTriageState uploadState;
    public final androidx.activity.compose.ManagedActivityResultLauncher filePicker;
    public final Context context;

    public FilePickerLauncher(UploadTriageState uploadState, androidx.activity.compose.ManagedActivityResultLauncher filePicker, Context context, int variant) {
        this.variant = variant;
        this.uploadState = uploadState;
        this.filePicker = filePicker;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    androidx.activity.compose.ManagedActivityResultLauncher picker = this.filePicker;
                    kotlin.Unit unit = zb.z_2.a;
                    UploadTriageState state = this.uploadState;
                    // Picking is raised before launching so the state already shows a picker in
                    // progress when the launcher takes over; the check below lowers it again.
                    state.setPicking(true);
                    Object result;
                    // Catching Throwable keeps a launch error, such as no activity able to handle
                    // the request, from escaping the click handler; result then holds the value
                    // built from the caught error instead of unit.
                    try {
                        picker.launch(new String[]{"*/*"});
                        result = unit;
                    } catch (Throwable e1) {
                        result = td.j_2.d(e1);
                    }
                    if (zb.m_2.a(result) != null) {
                        state.setPicking(false);
                        String message = oc.a_2.X("这台设备没有可用的文件选择器");
                        IssueUiUtils.showToast(this.context, message);
                    }
                    return unit;
                }
            default:
                {
                    androidx.activity.compose.ManagedActivityResultLauncher picker = this.filePicker;
                    kotlin.Unit unit = zb.z_2.a;
                    UploadTriageState state = this.uploadState;
                    state.setPicking(true);
                    Object result;
                    try {
                        // This launcher takes null as its input, unlike the MIME array used by the
                        // file branch.
                        picker.launch(null);
                        result = unit;
                    } catch (Throwable e1) {
                        result = td.j_2.d(e1);
                    }
                    if (zb.m_2.a(result) != null) {
                        state.setPicking(false);
                        // The toast text says no directory picker is available on this device.
                        String message = oc.a_2.X("这台设备没有可用的目录选择器");
                        IssueUiUtils.showToast(this.context, message);
                    }
                    return unit;
                }
        }
    }
}
