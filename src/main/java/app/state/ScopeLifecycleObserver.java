/*
 * Cancels the owner's scope on either stop or dispose, while start does nothing, so the scope
 * lasts until the first of those two callbacks.
 */
package app.state;

public final class ScopeLifecycleObserver implements LifecycleObserver {
    public final ScopeOwner owner;

    public ScopeLifecycleObserver(ScopeOwner scopeOwner) {
        this.owner = scopeOwner;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
        this.owner.cancelScope();
    }

    @Override
    public final void onDispose() {
        this.owner.cancelScope();
    }
}
