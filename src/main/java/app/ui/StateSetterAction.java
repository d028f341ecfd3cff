/*
 * Implements many small zero-argument callbacks over one MutableState, selected by classId: some
 * write a fixed value (true, false, null or Unit), some flip a Boolean, some read the value and
 * return it, and one dismisses the approval monitor unless the stored state is busy. Both the id
 * and the state are fixed at construction, so an instance performs the same action on the same
 * state each time it is invoked.
 */
package app.ui;

import com.pelbevex.data.ApprovalMonitorState;
import com.pelbevex.data.MobileApprovalMonitor;

import java.util.List;

import checks.Logger;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.runtime.MutableState;

public final class StateSetterAction implements Function0 {
    /**
     * Ids 0 to 28 each have their own case; any other id falls to default, which writes false.
     */
    public final int classId;

    public StateSetterAction(MutableState state, int classId) {

        this.classId = classId;
        this.state = state;
    }

    public final MutableState state;

    @Override
    public final Object invoke() {
        int id = this.classId;
        List list = null;
        Unit unit = Unit.INSTANCE;
        switch (id) {
            case 0:
                // Writes the Unit singleton itself into the state rather than a Boolean.
                this.state.setValue(unit);
                return unit;
            case 1:
                // The current value is only null-checked through getClass before being replaced by
                // a new ResetState.
                ResetState resetState = (ResetState) this.state.getValue();
                resetState.getClass();
                float size = Sizes.standard;
                this.state.setValue(new ResetState());
                return unit;
            case 2:
                LayoutCoordinates layout1 = (LayoutCoordinates) this.state.getValue();
                return layout1;
            case 3:
                return new LazyListIntervalContent((Function1) this.state.getValue());
            case 4:
                // Invokes the stored provider on every call and casts its result, so nothing is
                // cached here.
                return (LazyLayoutItemProvider) ((Function0) this.state.getValue()).invoke();
            case 5:
                // The only case that tolerates a null state reference, returning null then; every
                // other case dereferences state directly.
                list = this.state != null ? (List) this.state.getValue() : list;
                return list;
            case 6:
                Boolean value = (Boolean) this.state.getValue();
                // Unboxing throws NullPointerException if the state holds null, so a missing value
                // fails here instead of being returned.
                value.booleanValue();
                return value;
            case 7:
                LayoutCoordinates layout2 = (LayoutCoordinates) this.state.getValue();
                // Cases 7, 8 and 28 reject a null layout by logging and throwing, while case 2
                // returns whatever is stored, null included.
                if (layout2 == null) {
                    Logger.error("Required value was null.");
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                return layout2;
            case 8:
                LayoutCoordinates layout3 = (LayoutCoordinates) this.state.getValue();
                if (layout3 == null) {
                    Logger.error("Required value was null.");
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                return layout3;
            case 9:
                this.state.setValue(null);
                return unit;
            case 10:
                this.state.setValue(Boolean.TRUE);
                return unit;
            case 25:
                // Dismisses only while getBusy is false; a busy state leaves the monitor as it is
                // and still returns Unit.
                if (!((ApprovalMonitorState) this.state.getValue()).getBusy()) {
                    MobileApprovalMonitor.INSTANCE.dismiss();
                }
                return unit;
            case 11:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 12:
                this.state.setValue(Boolean.TRUE);
                return unit;
            case 13:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 14:
                this.state.setValue(null);
                return unit;
            case 15:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 16:
                this.state.setValue(Boolean.TRUE);
                return unit;
            case 17:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 18:
                this.state.setValue(Boolean.TRUE);
                return unit;
            case 19:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 20:
                // Toggle cases 20, 23 and 24 read, invert and write back; a null value throws
                // during unboxing and leaves the state unchanged.
                this.state.setValue(!((Boolean) this.state.getValue()).booleanValue());
                return unit;
            case 21:
                this.state.setValue(null);
                return unit;
            case 22:
                this.state.setValue(null);
                return unit;
            case 23:
                this.state.setValue(!((Boolean) this.state.getValue()).booleanValue());
                return unit;
            case 24:
                this.state.setValue(!((Boolean) this.state.getValue()).booleanValue());
                return unit;
            case 26:
                this.state.setValue(Boolean.TRUE);
                return unit;
            case 27:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 28:
                LayoutCoordinates layout4 = (LayoutCoordinates) this.state.getValue();
                if (layout4 == null) {
                    Logger.error("Required value was null.");
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                return layout4;
            default:
                this.state.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
