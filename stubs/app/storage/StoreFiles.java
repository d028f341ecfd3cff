// Stand-in for the invented name app.storage.StoreFiles: androidx.datastore's Context.dataStoreFile(fileName)
// (DataStoreFile.dataStoreFile), handing on to the real one.
// Used by app/navigation/LinkOpener.java (kind 0) and app/navigation/CacheProvider.java.
package app.storage;

import android.content.Context;
import java.io.File;

public final class StoreFiles {
    private StoreFiles() {}

    /** DataStoreFile.dataStoreFile(context, fileName): the file under filesDir/datastore/. */
    public static File fileFor(Context context, String fileName) {
        return androidx.datastore.DataStoreFile.dataStoreFile(context, fileName);
    }
}
