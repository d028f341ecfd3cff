/*
 * A no-argument callback over one branch, where kind picks the action: kind 0 shows the branch
 * name in a toast through IssueUiUtils.showToast, and any other kind copies it through
 * IssueUiUtils.copyText. Both paths return Unit.
 */
package app.ui4;

import android.content.Context;
import com.pelbevex.data.Branch;
import kotlin.jvm.functions.Function0;
import app.ui3.IssueUiUtils;
import kotlin.Unit;

public final class BranchNameAction implements Function0 {
    /**
     * Fixed at construction. Only 0 means toast; every other value means copy, so kind 1 and kind
     * 7 behave the same.
     */
    public final int kind;
    public final Branch branch;
    public final Context context;

    public BranchNameAction(Context context, Branch branch, int kind) {
        this.kind = kind;
        this.context = context;
        this.branch = branch;
    }

    @Override // mc.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String name = this.branch.getName();
                IssueUiUtils.showToast(this.context, name);
                return Unit.INSTANCE;
            default:
                String name2 = this.branch.getName();
                IssueUiUtils.copyText(this.context, name2);
                return Unit.INSTANCE;
        }
    }
}
