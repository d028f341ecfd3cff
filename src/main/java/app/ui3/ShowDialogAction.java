/*
 * A callback that hides a dialog by setting its state to false, then hands a HistoryClearTask for
 * the given context, with the coroutine scope, to xc.a0_2.u. $kind 0 builds the task with variant
 * 2, and any other value with variant 1.
 */
package app.ui3;

import android.content.Context;

import app.navigation.HistoryClearTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class ShowDialogAction implements Function0 {
    public final int $kind;
    public final kotlinx.coroutines.CoroutineScope $scope;
    public final MutableState $showDialog$delegate;
    public final Context $context;

    public ShowDialogAction(kotlinx.coroutines.CoroutineScope scope, MutableState showDialog, Context context, int i) {
        this.$kind = i;
        this.$scope = scope;
        this.$showDialog$delegate = showDialog;
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        switch ($kind) {
            case 0: {
                // The dialog state is cleared first, so it is already false whatever the hand-off
                // below does.
                this.$showDialog$delegate.setValue(Boolean.FALSE);
                HistoryClearTask task = new HistoryClearTask(this.$context, null, 2);
                // The scope given at construction goes along with the task. The null and 3
                // arguments are the same in both branches.
                xc.a0_2.u(this.$scope, null, task, 3);
                break;
            }
            default: {
                this.$showDialog$delegate.setValue(Boolean.FALSE);
                HistoryClearTask task = new HistoryClearTask(this.$context, null, 1);
                xc.a0_2.u(this.$scope, null, task, 3);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
