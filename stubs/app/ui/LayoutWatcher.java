// Stand-in for the invented name app.ui.LayoutWatcher: material3's internal OnGlobalLayoutListener (attach and global-layout listener on a view). A plain stand-in: it serves only library case 1 of app/ui/screens/CleanupTask.java, which the app never runs.
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

public class LayoutWatcher implements View.OnAttachStateChangeListener, ViewTreeObserver.OnGlobalLayoutListener {
    public View view;
    public boolean registered;

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }

    @Override
    public void onGlobalLayout() {
    }
}
