/*
 * Lookup table from a Lifecycle.Event ordinal to a switch case: ON_START gives 1, ON_STOP 2,
 * ON_DESTROY 3, and every other event 0.
 */
package app.activity;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMap {
  public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

  static {
    int[] map = new int[Lifecycle.Event.values().length];
    // Each entry sits in its own try, so an enum constant absent at run time leaves only its own
    // slot at 0.
    try {
      map[Lifecycle.Event.ON_START.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      map[Lifecycle.Event.ON_STOP.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      map[Lifecycle.Event.ON_DESTROY.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$androidx$lifecycle$Lifecycle$Event = map;
  }
}
