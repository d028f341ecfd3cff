// Stand-in for the invented name app.ui.screens.LazyListKt: a Compose library state object whose dispose stops it and clears its running flag (the library keeps it internal). A plain stand-in: it serves only library case 0 of app/ui/screens/CleanupTask.java, which the app never runs.
package app.ui.screens;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public class LazyListKt {
    public final MutableState<Boolean> running = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    public void stop() {
    }
}
