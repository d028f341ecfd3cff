/*
 * Tracks channels against a slot map whose edits are queued and applied in batches. The
 * constructor registers an apply observer in the global SnapshotRegistry and keeps a handle that
 * reset disposes. unsubscribe queues a RemoveOp. flush applies queued AddOp and RemoveOp entries
 * to slots in queue order under the lock, then empties the queue. subscribe returns one cached
 * callback per channel, built on first request.
 */
package app.state;

import androidx.datastore.preferences.protobuf.UnmatchedCaseException;

import callbacks.ObserverLambda;

import channels.Channel;

import collection.ObjectMap;
import collection.ObjectSet;
import collection.ObjectSets;

import app.dispatch.CollectionExt;

import functions.Function1;

import helpers.FlowCollectorHelper;

import snapshot.ObserverHandle;
import snapshot.SnapshotRegistry;

import subscription.SubscriptionManager;

import app.ui2.ActionLambda;

import java.util.ArrayList;
import java.util.List;

public final class ResourceDispatcher extends SubscriptionManager {
    public final ObjectSet store;
    /**
     * Changed only inside the lock, in flush and reset.
     */
    public final ObjectMap slots;
    /**
     * Applied in queue order, so a remove queued after an add for the same key leaves the key
     * absent.
     */
    public final ArrayList pendingOps;
    public final ObjectMap cache;
    public final ObserverHandle manager;

    public ResourceDispatcher() {
        super(2);
        ObjectSet emptySet = ObjectSets.EMPTY_SET;
        this.store = new ObjectSet();
        this.slots = FlowCollectorHelper.newMap();
        this.pendingOps = new ArrayList();
        this.cache = new ObjectMap();
        ObserverLambda observerLambda = new ObserverLambda(12, this);
        SnapshotRegistry.advance(SnapshotRegistry.globalState);
        // The observer list is replaced while holding SnapshotRegistry.lock, so concurrent
        // registrations cannot interleave.
        synchronized (SnapshotRegistry.lock) {
            SnapshotRegistry.applyObservers = CollectionExt.plus((List) SnapshotRegistry.applyObservers, observerLambda);
        }
        this.manager = new ObserverHandle(observerLambda);
    }

    @Override
    public final void unsubscribe(Channel q) {
        RemoveOp removeOp = new RemoveOp(q);
        this.pendingOps.add(removeOp);
    }

    @Override
    public final void flush() {
        synchronized (this.lock) {
            ArrayList arrayList = this.pendingOps;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                PendingOp pendingOp = (PendingOp) arrayList.get(i);
                if (pendingOp instanceof AddOp) {
                    FlowCollectorHelper.add(this.slots, ((AddOp) pendingOp).key, ((AddOp) pendingOp).value);
                } else {
                    if (!(pendingOp instanceof RemoveOp)) {
                        // Any other PendingOp subtype throws and stops the flush.
                        throw new UnmatchedCaseException(0);
                    }
                    FlowCollectorHelper.remove(this.slots, ((RemoveOp) pendingOp).key);
                }
            }
        }
        this.pendingOps.clear();
    }

    @Override
    public final void reset() {
        // Disposes the observer registered by the constructor, then drops the queue, the callback
        // cache and, under the lock, the slots.
        this.manager.dispose();
        this.pendingOps.clear();
        this.cache.clear();
        synchronized (this.lock) {
            this.slots.clear();
        }
    }

    @Override
    public final Function1 subscribe(Channel consumer) {
        Function1 invoke = (Function1) this.cache.get(consumer);
        if (invoke == null) {
            invoke = new ActionLambda(2, this, consumer);
            // A negative result is turned into a usable index with bitwise NOT; -4 becomes 3.
            int i = this.cache.findInsertIndex(consumer);
            if (i < 0) {
                i = (i ^ 0xffffffff);
            }
            Object[] objArr = this.cache.values;
            Object previous = objArr[i];
            // Key and callback go into the same index of the parallel keys and values arrays.
            this.cache.keys[i] = consumer;
            objArr[i] = invoke;
        }
        return (Function1) invoke;
    }
}
