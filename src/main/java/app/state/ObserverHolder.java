/*
 * Passes an observer and kind to ObserverWrapper and marks the result as an ObserverProvider.
 */
package app.state;

public final class ObserverHolder extends ObserverWrapper implements ObserverProvider {
    public ObserverHolder(LifecycleObserver observer, int kind) {
        super(observer, kind);
    }
}
