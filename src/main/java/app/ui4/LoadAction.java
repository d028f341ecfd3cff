/*
 * Defers a call to ReviewDialogs.render until the callback runs, holding the three snapshot maps,
 * coroutine scope, state, result callback, context and key it needs. The variant 0 branch and the
 * default branch make the identical call, so the variant does not change behaviour. key is passed
 * last, though it is stored first.
 */
package app.ui4;

import android.content.Context;

public final class LoadAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final String key;
    public final androidx.compose.runtime.snapshots.SnapshotStateMap firstMap;
    public final androidx.compose.runtime.snapshots.SnapshotStateMap secondMap;
    public final androidx.compose.runtime.snapshots.SnapshotStateMap thirdMap;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.runtime.MutableState state;
    public final kotlin.jvm.functions.Function2 onResult;
    public final Context context;

    /**
     * Only references are kept, so render sees the maps and state as they are when invoke runs,
     * not as they were at construction.
     */
    public LoadAction(String key, androidx.compose.runtime.snapshots.SnapshotStateMap firstMap, androidx.compose.runtime.snapshots.SnapshotStateMap secondMap, androidx.compose.runtime.snapshots.SnapshotStateMap thirdMap, kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState state, kotlin.jvm.functions.Function2 onResult, Context context, int variant) {
        this.variant = variant;
        this.key = key;
        this.firstMap = firstMap;
        this.secondMap = secondMap;
        this.thirdMap = thirdMap;
        this.scope = scope;
        this.state = state;
        this.onResult = onResult;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ReviewDialogs.render(this.firstMap, this.secondMap, this.thirdMap, this.scope, this.state, this.onResult, this.context, this.key);
                break;
            default:
                ReviewDialogs.render(this.firstMap, this.secondMap, this.thirdMap, this.scope, this.state, this.onResult, this.context, this.key);
                break;
        }
        return zb.z_2.a;
    }
}
