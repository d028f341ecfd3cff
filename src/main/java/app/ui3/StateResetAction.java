/*
 * Handlers that reset or move values between two MutableStates, chosen by kind. Most cases write
 * fixed values (null, empty text, true or false) into first and second. A few copy, swap or derive
 * a value, or clear second only when first is not set. Cases 15 and 27 also touch state outside
 * the pair: the accounts from Session with TwoFactorScreensKt.pendingMessage, and the app log.
 */
package app.ui3;

import com.pelbevex.data.AppLog;
import com.pelbevex.data.Branch;
import com.pelbevex.data.Session;

import java.util.List;

import app.ui4.StarListBatch;
import app.ui4.ProfileComposables;
import app.ui4.TwoFactorScreensKt;
import androidx.compose.runtime.MutableState;

public final class StateResetAction implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public final MutableState first;

    public final MutableState second;

    public StateResetAction(MutableState state, MutableState state2, int i) {
        this.kind = i;
        this.first = state;
        this.second = state2;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Several kinds share identical writes, e.g. 1, 2, 8, 13, 19 and 21 all set first to
            // null and second to true.
            case 0:
                Boolean bool = Boolean.TRUE;
                this.first.setValue(bool);
                this.second.setValue(bool);
                break;
            case 1:
                this.first.setValue(null);
                this.second.setValue(Boolean.TRUE);
                break;
            case 2:
                this.first.setValue(null);
                this.second.setValue(Boolean.TRUE);
                break;
            case 3:
                this.first.setValue(null);
                this.second.setValue("");
                break;
            case 4:
                this.first.setValue(null);
                this.second.setValue("");
                break;
            case 5:
                // The conditional cases (5, 18, 20, 24, 25, 26) change second only when
                // StarListBatch.isSet reports first as not set; otherwise nothing is written.
                if (!StarListBatch.isSet(this.first)) {
                    this.second.setValue(null);
                }
                return zb.z_2.a;
            case 6:
                this.first.setValue(null);
                this.second.setValue("");
                break;
            case 7:
                this.first.setValue(null);
                this.second.setValue("");
                break;
            case 8:
                this.first.setValue(null);
                this.second.setValue(Boolean.TRUE);
                break;
            case 9:
                this.first.setValue(null);
                this.second.setValue(null);
                break;
            case 10:
                this.first.setValue(null);
                this.second.setValue(null);
                break;
            case 11:
                this.first.setValue("");
                this.second.setValue("");
                break;
            case 12:
                this.first.setValue("");
                this.second.setValue("");
                break;
            case 13:
                this.first.setValue(null);
                this.second.setValue(Boolean.TRUE);
                break;
            case 14:
                // Second receives the text produced by uc.m_2.n0 from first's value, which is
                // expected to be a String.
                this.second.setValue(uc.m_2.n0((String) this.first.getValue()).toString());
                break;
            case 15:
                // Loads the account list into first, sets second to false, and clears the shared
                // pending message in TwoFactorScreensKt.
                List<String> list = Session.INSTANCE.totpAccounts();
                this.first.setValue(list);
                Boolean bool2 = Boolean.FALSE;
                this.second.setValue(bool2);
                TwoFactorScreensKt.pendingMessage.setValue(null);
                break;
            case 16:
                // Builds a new Branch from first's name, false and a new ShaRef, and stores it in
                // second; first is left unchanged.
                Branch branch = new Branch((String) this.first.getValue(), false, new com.pelbevex.data.ShaRef());
                this.second.setValue(branch);
                break;
            case 17:
                MutableState mutableState = this.first;
                // Swaps two String values. First's value is read into a local before it is
                // overwritten, e.g. "a" and "b" become "b" and "a".
                String value = (String) mutableState.getValue();
                MutableState mutableState2 = this.second;
                mutableState.setValue((String) mutableState2.getValue());
                mutableState2.setValue(value);
                break;
            case 18:
                if (!StarListBatch.isSet(this.first)) {
                    this.second.setValue(Boolean.FALSE);
                }
                return zb.z_2.a;
            case 19:
                this.first.setValue(null);
                this.second.setValue(Boolean.TRUE);
                break;
            case 20:
                if (!StarListBatch.isSet(this.first)) {
                    this.second.setValue(null);
                }
                return zb.z_2.a;
            case 21:
                this.first.setValue(null);
                this.second.setValue(Boolean.TRUE);
                break;
            case 22:
                this.first.setValue(Boolean.FALSE);
                this.second.setValue(Boolean.TRUE);
                break;
            case 23:
                // Unboxing requires first to hold a non-null Boolean; when that value is false,
                // second is set to false.
                if (!(Boolean) this.first.getValue()) {
                    this.second.setValue(Boolean.FALSE);
                }
                return zb.z_2.a;
            case 24:
                if (!StarListBatch.isSet(this.first)) {
                    this.second.setValue(null);
                }
                return zb.z_2.a;
            case 25:
                if (!StarListBatch.isSet(this.first)) {
                    this.second.setValue(null);
                }
                return zb.z_2.a;
            case 26:
                if (!StarListBatch.isSet(this.first)) {
                    this.second.setValue(null);
                }
                return zb.z_2.a;
            case 27:
                AppLog.INSTANCE.clear();
                this.first.setValue(Boolean.FALSE);
                this.second.setValue(null);
                break;
            case 28:
                MutableState mutableState3 = this.first;
                // Moves first's value into second, then clears first; reversing these steps would
                // copy null instead.
                String value2 = (String) mutableState3.getValue();
                this.second.setValue(value2);
                mutableState3.setValue(null);
                break;
            default:
                // Any kind outside 0 to 28 lands here. It needs a non-null Boolean in first, and
                // when that value is false, second is cleared.
                if (!(Boolean) this.first.getValue()) {
                    this.second.setValue(null);
                }
                return zb.z_2.a;
        }
        // Unconditional cases break to this shared return; the conditional ones return the same
        // unit value early.
        return zb.z_2.a;
    }
}
