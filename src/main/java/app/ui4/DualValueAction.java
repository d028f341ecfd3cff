/*
 * Reads two Compose states and passes their text to a two-argument callback, with kind deciding
 * how each text is prepared. Kinds 0 and 2 pass both Strings unchanged. Kind 1 fires only when
 * uc.m_2.P is false for both values, then passes each through uc.m_2.n0. Any other kind pairs the
 * uc.m_2.n0 form of the first value with the raw text of a TextFieldValue held in the second
 * state.
 */
package app.ui4;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DualValueAction implements Function0 {
    public final int kind;
    public final Function2 callback;
    public final MutableState first;
    public final MutableState second;

    public DualValueAction(Function2 function2, MutableState mutableState, MutableState mutableState2, int i) {
        this.kind = i;
        this.callback = function2;
        this.first = mutableState;
        this.second = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke((String) this.first.getValue(), (String) this.second.getValue());
                return Unit.INSTANCE;
            case 1:
                // If uc.m_2.P is true for either value, the callback is never called and invoke
                // still returns Unit.
                if (!uc.m_2.P((String) this.first.getValue()) && !uc.m_2.P((String) this.second.getValue())) {
                    this.callback.invoke(uc.m_2.n0((String) this.first.getValue()).toString(), uc.m_2.n0((String) this.second.getValue()).toString());
                }
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke((String) this.first.getValue(), (String) this.second.getValue());
                return Unit.INSTANCE;
            default:
                // Here the second state must hold a TextFieldValue rather than a String, or the
                // cast throws ClassCastException. Only the first value goes through uc.m_2.n0.
                this.callback.invoke(uc.m_2.n0((String) this.first.getValue()).toString(), ((androidx.compose.ui.text.input.TextFieldValue) this.second.getValue()).getText());
                return Unit.INSTANCE;
        }
    }
}
