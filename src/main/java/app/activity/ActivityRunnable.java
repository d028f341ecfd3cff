package app.activity;

import com.pelbevex.MainActivity;

/** Runs one of two actions on the activity, chosen by kind. */
public final class ActivityRunnable implements Runnable {

  public final int kind;
  public final MainActivity activity;

  public ActivityRunnable(MainActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public void run() {
    switch (kind) {
      default:
        // Any kind except 0 lands here and only rebuilds the options menu.
        activity.invalidateOptionsMenu();
        return;
      case 0:
        ActivityActions.performDefault(activity);
        return;
    }
  }
}
