/*
 * Supplies a Bundle when saved state is requested, doing one of two jobs picked by kind. Kind 0
 * writes the activity's result registry into the Bundle under four keys. Any other kind first runs
 * pending fragment transactions until none are left, then moves the lifecycle to ON_STOP and
 * returns an empty Bundle.
 */
package app.activity;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import com.pelbevex.MainActivity;

import fragments.ActivityHost;
import fragments.FragmentRegistry;

import java.util.ArrayList;

import savedstate.BundleProvider;

/** Saves the result registry state or moves the activity to stopped, chosen by kind. */
public final class SavedStateProvider implements BundleProvider {

  public final int kind;
  public final MainActivity activity;

  public SavedStateProvider(MainActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final Bundle saveState() {
    switch (kind) {
      default:
        MainActivity activity = this.activity;
        FragmentRegistry fragmentRegistry;
        // Repeats until executePendingTransactions returns false, re-reading the fragment registry
        // from the host on each pass.
        do {
          fragmentRegistry = ((ActivityHost) activity.fragmentController.host).fragmentRegistry;
          Lifecycle.State state = Lifecycle.State.DESTROYED;
        }
        while (MainActivity.executePendingTransactions(fragmentRegistry));
        activity.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        return new Bundle();
      case 0:
        MainActivity activity2 = this.activity;
        Bundle result = new Bundle();
        ResultRegistry registry = activity2.resultRegistry;
        ResultRegistry owner = registry;
        owner.getClass();
        // Request codes and their keys are saved as two lists, taken from values() and keySet() of
        // the same codesByKey map.
        ArrayList numbersList = new ArrayList(owner.codesByKey.values());
        result.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", numbersList);
        ArrayList namesList = new ArrayList(owner.codesByKey.keySet());
        result.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", namesList);
        ArrayList launchedList = new ArrayList(owner.launchedKeys);
        result.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", launchedList);
        // Results not yet delivered are saved as a nested Bundle built from pendingResults.
        Bundle pendingMap = new Bundle(owner.pendingResults);
        result.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", pendingMap);
        return result;
    }
  }
}
