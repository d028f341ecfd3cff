/*
 * Callbacks for start, stop and disposal, as implemented by ScopeLifecycleObserver.
 */
package app.state;

public interface LifecycleObserver {
    void onStart();

    void onStop();

    void onDispose();
}
