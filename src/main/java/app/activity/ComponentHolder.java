/*
 * On construction, wraps the given Dispatcher in a DispatchAction created with 3, builds a
 * ParallelCounter around it and attaches itself to that counter; enabled-state changes are
 * ignored.
 */
package app.activity;

import capture.DispatchAction;

import sync.ParallelCounter;

public final class ComponentHolder extends observers.ToggleCallback {

  public final ParallelCounter callbacks;

  public ComponentHolder(final Dispatcher registry) {
    super();
    callbacks = new ParallelCounter(new DispatchAction(3, registry));
    callbacks.attach(this);
  }

  @Override
  public final void onEnabledChanged(final boolean enabled) {}
}
