/*
 * Runs one argument-free side effect, chosen by kind. Kind 0 applies ControlState to a
 * FocusRequester, kind 1 signals a channel, kind 2 sets system bar appearance, kind 3 builds a
 * Create or Update title state, and the remaining kinds toggle the app lock and show a toast. The
 * general constructor takes kind from its caller, and the View constructor fixes it at 2. Each
 * branch reads the enabled flag and casts target to the type that its kind expects.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import androidx.compose.ui.focus.FocusRequester;

import app.ui3.IssueUiUtils;
import com.pelbevex.data.AppLock;
import control.ControlState;
import flow.FlowCollectorJob;
import flow.FlowHandle;
import kotlin.jvm.functions.Function0;
import androidx.core.view.WindowInsetsControllerCompat;
import kotlin.Unit;
import runtime.ComposeSlots;
import source.StateSource;
import app.i18n.Strings;

public final class SideEffectLambda implements Function0 {
    public final int kind;
    public final boolean enabled;
    public final Object target;

    /**
     * kind comes from the caller, and any value other than 0 to 3 runs the app-lock branch, so
     * target must then be a Context.
     */
    public SideEffectLambda(int i, Object obj, boolean enabled) {
        this.kind = i;
        this.enabled = enabled;
        this.target = obj;
    }

    public SideEffectLambda(View view, boolean enabled) {
        this.kind = 2;
        this.target = view;
        this.enabled = enabled;
    }

    @Override // functions.Function0
    public final Object invoke() {
        WindowInsetsControllerCompat controller;
        switch (this.kind) {
            case 0:
                FocusRequester controlState = (FocusRequester) this.target;
                if (this.enabled) {
                    ControlState.apply(controlState);
                }
                return Unit.INSTANCE;
            case 1:
                StateSource stateSource = (StateSource) this.target;
                boolean z = this.enabled;
                Unit unit2 = Unit.INSTANCE;
                // Sends only when enabled is true and the source has a channel; a null channel
                // makes this a no-op.
                if (z) {
                    FlowHandle flowHandleI = stateSource.getChannel();
                    if (flowHandleI != null) {
                        ((FlowCollectorJob) flowHandleI).trySend(unit2);
                    }
                }
                return unit2;
            case 2:
                Context context = ((View) this.target).getContext();
                // A View whose context is not itself an Activity leaves the bars untouched.
                Activity activity = context instanceof Activity ? (Activity) context : null;
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        int i = Build.VERSION.SDK_INT;
                        if (i >= 35) {
                            controller = new WindowInsetsControllerCompat(window, window.getDecorView());
                        } else if (i >= 30) {
                            controller = new WindowInsetsControllerCompat(window, window.getDecorView());
                        } else {
                            controller = new WindowInsetsControllerCompat(window, window.getDecorView());
                        }
                        // Both bar appearances get the inverse of enabled, so enabled true sets
                        // light status and navigation bars to false.
                        boolean z2 = !this.enabled;
                        controller.setAppearanceLightStatusBars(z2);
                        controller.setAppearanceLightNavigationBars(z2);
                    }
                }
                return Unit.INSTANCE;
            case 3:
                // Prefixes target with the mode, so enabled true and "list" give "Create list",
                // and returns the text wrapped as mutable state.
                return ComposeSlots.mutableStateOf((this.enabled ? "Create " : "Update ").concat((String) this.target));
            default:
                Context context2 = (Context) this.target;
                AppLock appLock = AppLock.INSTANCE;
                boolean z3 = this.enabled;
                // The lock state is saved before the toast, whose message is one of two strings
                // picked by the same flag.
                appLock.setLockEnabled(z3);
                IssueUiUtils.showToast(context2, Strings.wrap(z3 ? "应用锁已开启" : "应用锁已关闭"));
                return Unit.INSTANCE;
        }
    }
}
