// Stand-in for the invented name windows.AnimatedView: compose-ui's internal PopupLayout (its composition and window manager). A plain stand-in: it serves only library case 20 (default) of app/ui/screens/CleanupTask.java, which the app never runs.
package windows;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

public class AnimatedView extends View {
    public WindowManager windowManager;

    public AnimatedView(Context context) {
        super(context);
    }

    public void disposeComposition() {
    }
}
