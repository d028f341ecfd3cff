/*
 * One composable lambda class replays three different calls, chosen by kind: kind 0 the markdown
 * format toolbar, kind 1 the filter bar, and any other kind a content card. The four Object fields
 * hold a different type in each kind and are cast back in the matching branch. Every branch drops
 * the incoming flags, uses a mask built from bits with the low bit set, and passes flags as the
 * trailing argument.
 */
package app.ui3;

import com.pelbevex.data.IssueQuery;
import app.ui4.ProfileComposables;

import kotlin.Function;
import kotlin.Unit;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import runtime.ComposeSlots;
import androidx.compose.runtime.Composer;

public final class IssueQueryLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final boolean flag;
    public final int bits;
    public final int flags;

    /**
     * Always kind 1: first is the query, second is its change callback, third and fourth are two
     * strings passed through, and flag is the boolean handed to the filter bar.
     */
    public IssueQueryLambda(IssueQuery query, Function1 onQueryChanged, String s3, String s4, boolean invoke, int i, int i2) {
        this.kind = 1;
        this.first = query;
        this.second = onQueryChanged;
        this.third = s3;
        this.fourth = s4;
        this.flag = invoke;
        this.bits = i;
        this.flags = i2;
    }

    /**
     * The caller chooses the kind. Argument order differs from field order: the boolean goes to
     * flag, the Function to third, and the last Object to fourth.
     */
    public IssueQueryLambda(Object item, Object onModifierInsert, boolean onDeleteLastLine, Function onKeyEvent, Object toggleBookmark, int _unused, int i, int kind) {
        this.kind = kind;
        this.first = item;
        this.second = onModifierInsert;
        this.flag = onDeleteLastLine;
        this.third = onKeyEvent;
        this.fourth = toggleBookmark;
        this.bits = _unused;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.kind) {
            case 0:
                Composer composer2 = (Composer)composer;
                ((Number)flags).intValue();
                // Example: bits 2 gives changedMask(3) for the toolbar; the same arithmetic
                // applies in all three branches.
                int i = this.bits;
                int i2 = ComposeSlots.changedMask(i | 1);
                MarkdownEditorKt.MarkdownFormatToolbar((TextFieldValue)this.first, (Function1)this.second, this.flag, (Function1)this.third, (Modifier)this.fourth, composer2, i2, this.flags);
                return Unit.INSTANCE;
            case 1:
                Composer composer3 = (Composer)composer;
                ((Number)flags).intValue();
                int i3 = this.bits;
                int i4 = ComposeSlots.changedMask(i3 | 1);
                ProfileComposables.FilterBar((IssueQuery)this.first, (Function1)this.second, (String)this.third, (String)this.fourth, this.flag, composer3, i4, this.flags);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer)composer;
                ((Number)flags).intValue();
                int i5 = this.bits;
                int i6 = ComposeSlots.changedMask(i5 | 1);
                ProfileComposables.ContentCard((String)this.first, (String)this.second, this.flag, (Function2)this.third, (Function0)this.fourth, composer4, i6, this.flags);
                return Unit.INSTANCE;
        }
    }
}
