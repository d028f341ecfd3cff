/*
 * A LifecycleOwner that also hands out its Dispatcher.
 */
package app.activity;

import androidx.lifecycle.LifecycleOwner;

public interface ActivityOwner extends LifecycleOwner {
  Dispatcher getDispatcher();
}
