/*
 * Acts as a single shared DataStoreSource that builds a single-process DataStore for a disk
 * directory name. The store gets its file through a LinkOpener of kind 0, which calls
 * StoreFiles.fileFor just as storeFile does, so both refer to the same file for the same key. The
 * store's coroutines run in a scope that joins the IO scheduler with a new job, and the store has
 * one migration and a no-op corruption handler.
 */
package app.navigation;

import android.content.Context;

import androidx.datastore.core.SingleProcessDataStore;
import androidx.datastore.core.handlers.NoOpCorruptionHandler;

import app.background.SuspendTaskLambda;
import app.collections.ListUtils;
import app.coroutines.DispatcherRegistry;
import app.coroutines.ScopeFactory;
import app.coroutines.ScopeJob;
import app.dispatch.EmptyCollections;
import app.model.StoreSerializer;
import app.scheduling.IoScheduler;
import app.scheduling.SharedScheduler;
import app.scope.ScopeHandle;
import app.storage.StoreFiles;
import app.store.DataStoreSource;
import app.widget.WidgetWorker;

import java.io.File;
import java.util.List;

public final class CacheProvider implements DataStoreSource {
    public static final CacheProvider instance = new CacheProvider();

    @Override
    public final File storeFile(Context context, String key) {
        // Maps a key to its backing file; createStore reaches the same file through LinkOpener
        // kind 0.
        return StoreFiles.fileFor(context, key);
    }

    @Override
    public final Object createStore(Context context, String diskDir) {
        StoreSerializer serializer = StoreSerializer.INSTANCE;
        // Kind 0 makes invoke return StoreFiles.fileFor(context, diskDir), so the file is resolved
        // inside the store rather than here.
        LinkOpener produceFile = new LinkOpener(context, diskDir, 0);
        // Read only for its class initialization.
        SharedScheduler defaultScheduler = DispatcherRegistry.DEFAULT;
        IoScheduler ioScheduler = IoScheduler.INSTANCE;
        // Each call creates a new job, so every store built here gets a scope of its own.
        ScopeJob job = ScopeFactory.newJob();
        ScopeHandle scope = ScopeFactory.newScope(WidgetWorker.combine(ioScheduler, job));
        // With the no-op handler, an error from reading a corrupt file is passed on rather than
        // replaced with a default value.
        NoOpCorruptionHandler corruptionHandler = new NoOpCorruptionHandler();
        // DataStore runs the migrations in this one-item list before the data is first read.
        List migrations = ListUtils.listOf(new SuspendTaskLambda(EmptyCollections.EMPTY, null, 15));
        return new SingleProcessDataStore(produceFile, serializer, migrations, corruptionHandler, scope);
    }
}
