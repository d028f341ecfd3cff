/*
 * Callbacks for entering, leaving and disposal; MutableSnapshotState.notifyObservers calls
 * onEnter.
 */
package app.state;

public interface StateObserver {
    void onEnter();

    void onExit();

    void onDispose();
}
