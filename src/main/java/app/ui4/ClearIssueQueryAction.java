/*
 * Callback that stores query.cleared() into a MutableState. Both branches of the kind switch write
 * the same value, so the result is the same for any kind.
 */
package app.ui4;

import com.pelbevex.data.IssueQuery;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ClearIssueQueryAction implements Function0 {
    public final int kind;
    /**
     * Captured at construction. Each invoke derives the new value from this object, not from
     * whatever the state currently holds.
     */
    public final IssueQuery query;
    public final MutableState state;

    public ClearIssueQueryAction(MutableState mutableState, IssueQuery issueQuery, int kind) {
        this.kind = kind;
        this.state = mutableState;
        this.query = issueQuery;
    }

    @Override // mc.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(this.query.cleared());
                return Unit.INSTANCE;
            default:
                this.state.setValue(this.query.cleared());
                return Unit.INSTANCE;
        }
    }
}
