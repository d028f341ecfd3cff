/*
 * Gives access to a wrapped LifecycleObserver.
 */
package app.state;

public interface ObserverProvider {
    LifecycleObserver getObserver();
}
