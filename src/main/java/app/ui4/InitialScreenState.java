package app.ui4;

import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function0;

/**
 * Initial values of saved screen state, chosen by kind. Kind 0: the advanced network screen's current
 * sub-screen, which starts on Home.
 */
public final class InitialScreenState implements Function0 {
    public final int kind;

    public InitialScreenState(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return SnapshotStateKt.mutableStateOf(Screen.Home, SnapshotStateKt.structuralEqualityPolicy());
    }
}
