/*
 * Manages at most one subscription channel. The constructor registers a snapshot apply observer
 * and keeps its handle in lifecycle, which reset disposes. subscribe stores the channel and
 * returns the shared observer, failing through RuntimeChecks when a different channel is already
 * held. flush copies lastValue into pendingValue under the lock and swaps the two sets, so the set
 * held as redoStack becomes undoStack.
 */
package app.state;

import callbacks.ObserverLambda;

import channels.Channel;

import collection.ObjectSet;
import collection.ObjectSets;

import app.dispatch.CollectionExt;

import functions.Function1;

import snapshot.ObserverHandle;
import snapshot.SnapshotRegistry;

import subscription.SubscriptionManager;

import widgets.ObserverCallback;

import java.util.List;

public final class SnapshotFlowManager extends SubscriptionManager {
    public final ObserverCallback observer;
    public Channel subscription;
    public ObjectSet redoStack;
    public Object lastValue;
    public Object pendingValue;
    public ObjectSet undoStack;
    public final ObserverHandle lifecycle;

    public SnapshotFlowManager() {
        super(2);
        this.observer = new ObserverCallback(17, this);
        ObserverLambda observerLambda = new ObserverLambda(14, this);
        SnapshotRegistry.advance(SnapshotRegistry.globalState);
        synchronized (SnapshotRegistry.lock) {
            SnapshotRegistry.applyObservers = CollectionExt.plus((List) SnapshotRegistry.applyObservers, observerLambda);
        }
        this.lifecycle = new ObserverHandle(observerLambda);
    }

    @Override
    public final void unsubscribe(Channel subscriber) {
        // Clears only the fields outside the lock; subscription stays set until reset.
        this.lastValue = null;
        this.redoStack = null;
    }

    @Override
    public final void flush() {
        synchronized (this.lock) {
            this.pendingValue = this.lastValue;
            // With no redoStack, for example after unsubscribe or reset, undoStack is dropped too
            // and no swap happens.
            if (this.redoStack == null) {
                this.undoStack = null;
                return;
            }
            if (this.undoStack == null) {
                ObjectSet emptySet = ObjectSets.EMPTY_SET;
                this.undoStack = new ObjectSet();
            }
            // The old undoStack, or a new empty set, becomes redoStack, so the two sets trade
            // places instead of being rebuilt.
            ObjectSet previous = this.undoStack;
            this.undoStack = this.redoStack;
            this.redoStack = previous;
        }
    }

    @Override
    public final void reset() {
        this.lifecycle.dispose();
        this.lastValue = null;
        this.redoStack = null;
        synchronized (this.lock) {
            this.subscription = null;
            this.pendingValue = null;
            this.undoStack = null;
        }
    }

    @Override
    public final Function1 subscribe(Channel q) {
        Channel current = this.subscription;
        // Subscribing the same channel again is allowed; a different channel triggers the failure.
        if (current != null && !current.equals(q)) {
            RuntimeChecks.fail("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
        }
        this.subscription = q;
        return this.observer;
    }
}
