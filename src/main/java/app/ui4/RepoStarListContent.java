/*
 * Renders ProfileComposables.StarListSheet for one repository and star-list account, passing on
 * the confirm and cancel callbacks and the Composer the runtime supplies. Whatever kind is given,
 * invoke takes the same path, so kind changes nothing that can be observed.
 */
package app.ui4;

import com.pelbevex.data.Repo;
import com.pelbevex.data.StarListAccount;

public final class RepoStarListContent implements kotlin.jvm.functions.Function2 {
    // Both variants render the same sheet
    public final int kind;
    public final Repo repo;
    public final StarListAccount account;
    public final kotlin.jvm.functions.Function0 onConfirm;
    public final kotlin.jvm.functions.Function0 onCancel;
    /**
     * Changed bits from the original call, replayed with bit 0 set, so 0x06 is passed on as 0x07.
     */
    public final int flags;

    public RepoStarListContent(final Repo repo, final StarListAccount account, final kotlin.jvm.functions.Function0 onConfirm, final kotlin.jvm.functions.Function0 onCancel, final int flags, final int kind) {
        super();
        this.kind = kind;
        this.repo = repo;
        this.account = account;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            case 0: {
                // The first argument must be a Composer and the second a non-null Integer, and the
                // Integer's value is ignored.
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                ((Integer) o2).getClass();
                final int changedFlags = g2.s_2.M(this.flags | 1);
                ProfileComposables.StarListSheet(this.repo, this.account, this.onConfirm, this.onCancel, composer, changedFlags);
                break;
            }
            default: {
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                ((Integer) o2).getClass();
                final int changedFlags = g2.s_2.M(this.flags | 1);
                ProfileComposables.StarListSheet(this.repo, this.account, this.onConfirm, this.onCancel, composer, changedFlags);
                break;
            }
        }
        return zb.z_2.a;
    }
}
