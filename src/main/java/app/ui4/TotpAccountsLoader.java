/*
 * On invoke, kind 0 stores secret as the Session TOTP secret and publishes the account list it
 * then yields. Any other kind writes secret straight into accountsState.
 */
package app.ui4;

import com.pelbevex.data.Session;

import java.util.List;

public final class TotpAccountsLoader implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final String secret;
    public final androidx.compose.runtime.MutableState accountsState;
    public final androidx.compose.runtime.MutableState errorState;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Session session = Session.INSTANCE;
                // setTotpSecret runs first, so totpAccounts is read after the new secret is in
                // place. The error state is cleared to null only after the list is stored.
                session.setTotpSecret(this.secret, null);
                List<String> list = session.totpAccounts();
                this.accountsState.setValue(list);
                this.errorState.setValue(null);
                return zb.z_2.a;
            }
            default: {
                // Here errorState gets false, not null, so the two kinds leave it holding
                // different types.
                this.accountsState.setValue((Object)this.secret);
                this.errorState.setValue(false);
                return zb.z_2.a;
            }
        }
    }

    public TotpAccountsLoader(String string, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, int n) {
        this.kind = n;
        this.secret = string;
        this.accountsState = mutableState;
        this.errorState = mutableState2;
    }
}
