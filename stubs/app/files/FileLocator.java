// Stand-in for the invented name app.files.FileLocator: androidx.datastore.preferences' Context.preferencesDataStoreFile(name)
// (PreferenceDataStoreFile.preferencesDataStoreFile), handing on to the real one.
// Used by app/navigation/LinkOpener.java (kind 1).
package app.files;

import android.content.Context;
import java.io.File;

public final class FileLocator {
    private FileLocator() {}

    /** PreferenceDataStoreFile.preferencesDataStoreFile(context, name): filesDir/datastore/<name>.preferences_pb. */
    public static File locate(Context context, String name) {
        return androidx.datastore.preferences.PreferenceDataStoreFile.preferencesDataStoreFile(context, name);
    }
}
