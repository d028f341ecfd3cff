/*
 * Confirm and cancel action for a TOTP setup. Kind 0 reads both states as strings, passes them to
 * Session.setTotpSecret, then runs the callback. Any other kind writes false into the first state
 * and null into the second, then runs the callback.
 */
package app.ui4;

import kotlin.Unit;
import com.pelbevex.data.Session;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class TotpAction implements Function0 {
    public final /* synthetic */ int $kind;
    public final /* synthetic */ Function0 $onConfirm;
    public final /* synthetic */ MutableState $secret$delegate;
    public final /* synthetic */ MutableState $totpCode$delegate;

    public /* synthetic */ TotpAction(Function0 function0, MutableState mutableState, MutableState mutableState2, int i) {
        this.$kind = i;
        this.$onConfirm = function0;
        this.$totpCode$delegate = mutableState;
        this.$secret$delegate = mutableState2;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.$kind) {
            case 0:
                Session.INSTANCE.setTotpSecret((String) this.$totpCode$delegate.getValue(), (String) this.$secret$delegate.getValue());
                // The callback runs only after setTotpSecret has returned.
                this.$onConfirm.invoke();
                return Unit.INSTANCE;
            default:
                Boolean bool = Boolean.FALSE;
                this.$totpCode$delegate.setValue(bool);
                this.$secret$delegate.setValue(null);
                this.$onConfirm.invoke();
                return Unit.INSTANCE;
        }
    }
}
