/*
 * Zero-argument lambdas keyed by kind. Most kinds build a new state: a MutableState holding null,
 * an empty string, TRUE or FALSE, or a MutableIntState starting at 0. Kinds 1 and 2 clear
 * DefaultStateHolder.defaultState, kind 13 toggles the session's wrap setting, and kinds 0, 3, 4
 * and 5 only read a composition-local field and return null.
 */
package app.ui3;

import com.pelbevex.data.Session;
import app.trace.LocalTraceLog;
import app.trace.LocalTraceSpan;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import providers.ProviderDefaults;
import runtime.ComposeSlots;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class ResetActionLambda implements Function0 {
    public final int kind;

    /**
     * Any value outside 0 to 28 takes the default branch, which builds an int state at 0.
     */
    public ResetActionLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                // Reading the field only makes sure its holder class is initialised.
                ProvidableCompositionLocal local = StateHolderKt.getLocalStateHolder();
                return null;
            }
            case 1:
                // The side-effect kinds return Unit, but the factory kinds return the new state
                // object, so a caller must know which kind it built.
                DefaultStateHolder.defaultState.setValue(null);
                return unit;
            case 2:
                DefaultStateHolder.defaultState.setValue(null);
                return unit;
            case 3: {
                ProvidableCompositionLocal local = ProviderDefaults.defaults;
                return null;
            }
            case 4: {
                ProvidableCompositionLocal local = LocalTraceSpan.local;
                return null;
            }
            case 5: {
                ProvidableCompositionLocal local = LocalTraceLog.local;
                return null;
            }
            case 6:
                // Each call builds a new state object, so two invocations never share one.
                return ComposeSlots.stateOf(null);
            case 7:
                return ComposeSlots.stateOf("");
            case 8:
                return ComposeSlots.stateOf("");
            case 9:
                return ComposeSlots.stateOf(Boolean.TRUE);
            case 10:
                return ComposeSlots.stateOf("");
            case 11:
                return ComposeSlots.stateOf("");
            case 12:
                // Kinds 12, 20, 21, 22 and the default build an int state starting at 0, not a
                // boxed MutableState.
                return SnapshotIntStateKt.mutableIntStateOf(0);
            case 13:
                // The only kind here that acts on session-wide state.
                Session.INSTANCE.toggleWrap();
                return unit;
            case 14:
                return ComposeSlots.stateOf(Boolean.FALSE);
            case 15:
                return ComposeSlots.stateOf(Boolean.FALSE);
            case 16:
                return ComposeSlots.stateOf("");
            case 17:
                return ComposeSlots.stateOf("");
            case 18:
                return ComposeSlots.stateOf("");
            case 19:
                return ComposeSlots.stateOf("");
            case 20:
                return SnapshotIntStateKt.mutableIntStateOf(0);
            case 21:
                return SnapshotIntStateKt.mutableIntStateOf(0);
            case 22:
                return SnapshotIntStateKt.mutableIntStateOf(0);
            case 23:
                return ComposeSlots.stateOf(Boolean.FALSE);
            case 24:
                return ComposeSlots.stateOf("");
            case 25:
                return ComposeSlots.stateOf(null);
            case 26:
                return ComposeSlots.stateOf(null);
            case 27:
                return ComposeSlots.stateOf(null);
            case 28:
                return ComposeSlots.stateOf(Boolean.FALSE);
            default:
                return SnapshotIntStateKt.mutableIntStateOf(0);
        }
    }
}
