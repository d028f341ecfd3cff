/*
 * Captures every argument of a UserRow call and replays them when invoked with a Composer. The
 * incoming Integer is read and ignored, and Unit is always returned.
 */
package app.ui4;

import com.pelbevex.data.User;
import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class UserRowContent implements Function2 {
    public final User value;
    public final String label;
    public final String subLabel;
    public final String note;
    public final String badge;
    public final List tags;
    public final androidx.compose.ui.Modifier modifier;
    public final long valueA;
    public final long valueB;
    public final String title;
    public final Function2 content;
    public final int flagsPrimary;
    public final int flagsSecondary;
    public final int flagsTertiary;

    /**
     * The three trailing ints are flag words for UserRow: the first two go through g2.s_2.M at
     * invoke time and the third is passed unchanged.
     */
    public UserRowContent(User user, String str, String str2, String str3, String str4, List list, androidx.compose.ui.Modifier modifier, long j, long j2, String str5, Function2 function2, int i, int i2, int i3) {
        this.value = user;
        this.label = str;
        this.subLabel = str2;
        this.note = str3;
        this.badge = str4;
        this.tags = list;
        this.modifier = modifier;
        this.valueA = j;
        this.valueB = j2;
        this.title = str5;
        this.content = function2;
        this.flagsPrimary = i;
        this.flagsSecondary = i2;
        this.flagsTertiary = i3;
    }

    @Override // mc.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // flagsPrimary gets its lowest bit set before g2.s_2.M, for example 6 becomes 7, while
        // flagsSecondary reaches g2.s_2.M unchanged.
        int i = g2.s_2.M(this.flagsPrimary | 1);
        int i2 = g2.s_2.M(this.flagsSecondary);
        UserRowKt.UserRow(this.value, this.label, this.subLabel, this.note, this.badge, this.tags, this.modifier, this.valueA, this.valueB, this.title, this.content, composer, i, i2, this.flagsTertiary);
        return Unit.INSTANCE;
    }
}
