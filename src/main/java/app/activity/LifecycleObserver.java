/*
 * Reacts to lifecycle events of the bound activity in one of two ways picked by kind. Kind 0
 * handles only ON_STOP, any other kind handles only ON_DESTROY, and every other event is ignored.
 */
package app.activity;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.pelbevex.MainActivity;

/** Cancels pending input on stop or releases activity state on destroy, chosen by kind. */
public final class LifecycleObserver implements LifecycleEventObserver {

  public final int kind;
  public final MainActivity activity;

  public LifecycleObserver(MainActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
    switch (kind) {
      default:
        MainActivity activity = this.activity;
        if (event == Lifecycle.Event.ON_DESTROY) {
          activity.contextHelper.context = null;
          // A destroy caused by a configuration change keeps the ViewModel store, so its view
          // models survive into the recreated activity.
          if (!activity.isChangingConfigurations()) {
            activity.getViewModelStore().clear();
          }
          CallbackAdapter callbackAdapter = activity.drawCallback;
          Activity delegate = callbackAdapter.activity;
          // The adapter is both a posted Runnable and a draw listener on the decor view, so both
          // registrations are dropped to stop it firing on a destroyed activity.
          delegate.getWindow().getDecorView().removeCallbacks(callbackAdapter);
          delegate.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(callbackAdapter);
        }
        return;
      case 0:
        Activity activity2 = this.activity;
        if (event == Lifecycle.Event.ON_STOP) {
          Window window = activity2.getWindow();
          if (window != null) {
            // peekDecorView returns null when no decor view exists yet, so nothing is created just
            // to cancel input.
            View decor = window.peekDecorView();
            if (decor != null) decor.cancelPendingInputEvents();
          }
        }
        return;
    }
  }
}
