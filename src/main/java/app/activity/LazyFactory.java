/*
 * Each invoke builds a new object. Kind 0 creates a ComponentObserver and registers it with the
 * owner's registry before returning it, so repeated calls register repeated observers; any other
 * kind returns a new Dispatcher wrapping h0_2(6, owner).
 */
package app.activity;

import functions.Function0;

import observers.ComponentObserver;

/** Creates the owner's registered observer or its dispatcher, chosen by kind. */
public final class LazyFactory implements Function0 {

  public final int kind;
  public final ComponentOwner owner;

  public LazyFactory(ComponentOwner owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        ComponentObserver observer = new ComponentObserver();
        owner.getRegistry().register(observer);
        return observer;
      default:
        return new Dispatcher(new androidx.lifecycle.h0_2(6, owner));
    }
  }
}
