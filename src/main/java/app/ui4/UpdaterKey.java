package app.ui4;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Text-change callback of an address field whose dialog also holds a validation message. Kind 13
 * (the API relay dialog): stores the typed text and clears the message, which the next save
 * checks again.
 */
public final class UpdaterKey implements Function1 {
    public final int kind;
    public final MutableState input;
    public final MutableState error;

    public UpdaterKey(MutableState input, MutableState error, int kind) {
        this.kind = kind;
        this.input = input;
        this.error = error;
    }

    @Override
    public final Object invoke(Object text) {
        this.input.setValue((String) text);
        this.error.setValue(null);
        return Unit.INSTANCE;
    }
}
