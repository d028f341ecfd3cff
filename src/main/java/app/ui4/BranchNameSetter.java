/*
 * Click callback that writes into one MutableState either a branch's name, as a String, or the
 * Branch object itself, depending on kind. It returns the same shared value each time.
 */
package app.ui4;

import com.pelbevex.data.Branch;

public final class BranchNameSetter implements kotlin.jvm.functions.Function0 {
    // 0 stores the branch name, anything else stores the branch itself
    public final int kind;
    public final Branch branch;
    public final androidx.compose.runtime.MutableState branchState;

    public BranchNameSetter(final Branch branch, final androidx.compose.runtime.MutableState branchState, final int kind) {
        super();
        this.kind = kind;
        this.branch = branch;
        this.branchState = branchState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Whatever reads branchState must accept both types, because kind alone decides
                // which one is written.
                this.branchState.setValue(this.branch.getName());
                break;
            default: {
                final Branch branch = this.branch;
                this.branchState.setValue(branch);
                break;
            }
        }
        return zb.z_2.a;
    }
}
