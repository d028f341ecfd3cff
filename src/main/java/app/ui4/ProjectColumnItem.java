/*
 * An item-content lambda for a lazy list of project columns. For each index it looks up the
 * ProjectColumn, remembers a select action bound to pendingState, and draws the column header with
 * a nested ProjectItemRow composable built from the other captured values. Before deciding whether
 * to draw or skip, it extends the Compose change mask in the fourth argument with flags for the
 * item scope and the index. The captured MutableStates are passed on to the row and header rather
 * than written here.
 */
package app.ui4;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import com.pelbevex.data.ProjectColumn;
import com.pelbevex.data.ProjectDetail;
import com.pelbevex.data.ProjectField;
import common.SelectValueAction;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import app.nav.NavigationController;

public final class ProjectColumnItem implements Function4 {
    public final List columns;
    public final ProjectField field;
    public final ProjectDetail detail;
    public final boolean readOnly;
    public final MutableState pendingState;
    public final Function1 onChange;
    public final NavigationController client;
    public final Context context;
    public final MutableState expandedState;
    public final MutableState focusState;
    public final MutableState errorState;

    public ProjectColumnItem(List list, ProjectField projectField, ProjectDetail projectDetail, boolean z, MutableState mutableState, Function1 function1, NavigationController navigationController, Context context, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.columns = list;
        this.field = projectField;
        this.detail = projectDetail;
        this.readOnly = z;
        this.pendingState = mutableState;
        this.onChange = function1;
        this.client = navigationController;
        this.context = context;
        this.expandedState = mutableState2;
        this.focusState = mutableState3;
        this.errorState = mutableState4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();

        // Bits under mask 6 record whether the item scope changed: 4 if changed, 2 if unchanged.
        // They are filled in only when the caller left both bits clear.
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.changed(lazyItemScope) ? 4 : 2;
        }
        // The same for the index under mask 48: 32 if changed, 16 if unchanged.
        if ((intValue2 & 48) == 0) {
            intValue2 |= composer.changed(intValue) ? 32 : 16;
        }
        // The body runs unless the flags under mask 147 equal 146. That needs the 2, 16 and 128
        // bits set and bit 0 clear; for example, an unchanged scope (2) and index (16) with 128
        // set by the caller gives 146. Bit 0 is passed alongside.
        if (composer.shouldExecute((intValue2 & 147) != 146, intValue2 & 1)) {
            // The index comes from the lazy list and must lie within columns; otherwise get
            // throws.
            final ProjectColumn projectColumn = (ProjectColumn) this.columns.get(intValue);
            composer.startReplaceGroup(1219110614);
            // The column action is remembered and only rebuilt when the column changes
            boolean columnChanged = composer.changedInstance(projectColumn);
            Object remembered = composer.rememberedValue();
            if (columnChanged || remembered == g2.m_2.a) {
                // SelectValueAction with code 11 pairs this column with pendingState.
                remembered = new SelectValueAction(11, projectColumn, this.pendingState);
                composer.updateRememberedValue(remembered);
            }
            Function0 function0 = (Function0) remembered;
            // The row lambda is wrapped under the fixed key 82331120 and captures detail, field,
            // onChange, client, context, readOnly and the three remaining states.
            androidx.compose.runtime.internal.ComposableLambda composableLambda = r2.i.d(82331120, new ProjectItemRow(this.detail, this.field, this.onChange, this.client, this.context, this.readOnly, this.expandedState, this.focusState, this.errorState), composer);

            DiscussionComponents.drawColumnHeader(projectColumn, this.field, this.detail, this.readOnly, function0, composableLambda, composer, 196608);
            composer.endReplaceGroup();
        } else {
            // Skipping keeps the previous output for this item.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
