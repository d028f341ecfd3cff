/*
 * Restart callback for BoxKt.showBox. It stores a name, a list id and the constructor's last int,
 * then repeats showBox with them. It passes a fixed changed value of 1 through updateChangedFlags
 * and the stored int as the final argument.
 */
package app.ui4;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.ComposeSlots;
import androidx.compose.runtime.Composer;

public final class UpdateLambda implements Function2 {
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ long $listId;
    public final /* synthetic */ String $name;

    public UpdateLambda(String str, long j, int i, int i2) {
        this.$name = str;
        this.$listId = j;
        this.$$changed = i2;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).getClass();
        BoxKt.showBox(this.$name, this.$listId, composer, ComposeSlots.updateChangedFlags(1), this.$$changed);
        return Unit.INSTANCE;
    }
}
