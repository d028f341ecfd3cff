// Stand-in for R8's name y3.q1_2: androidx.compose.ui.platform.GlobalSnapshotManager, whose field sent (b) the
// library keeps private. A plain stand-in: it serves only a library case (the snapshot-apply collector in
// app/ui3/GitHubBackgroundAction.kt) that the app never runs; the real manager keeps its own flag.
package y3;

import java.util.concurrent.atomic.AtomicBoolean;

public final class q1_2 {
    private q1_2() {}

    /** GlobalSnapshotManager.sent (private in the library) */
    public static final AtomicBoolean b = new AtomicBoolean(false);
}
