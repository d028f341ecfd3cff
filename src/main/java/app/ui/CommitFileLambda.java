/*
 * Packs four different composable calls into one Function2 and picks the target by classId. Each
 * constructor fixes classId and spreads its arguments over the same generic fields in its own
 * order. invoke casts those fields back in the matching order and forwards them, together with the
 * supplied composer and recomputed change flags, to the sheet, action sheet, commit row or review
 * dialog renderer. All fields are final, so every invocation forwards the same captured values.
 */
package app.ui;

import com.pelbevex.data.CommitFile;

import java.util.List;

import app.ui4.ProfileComposables;
import app.ui4.ReviewDialogs;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.ui.Modifier;
import runtime.ComposeSlots;
import androidx.compose.runtime.Composer;

public final class CommitFileLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 sheet, 1 action sheet, 2 commit row, anything else review
     * dialog; only the constructors set it.
     */
    public final int classId;
    public final Object primary;
    public final boolean flag;
    public final Function0 action;
    public final Object secondary;
    public final Object tertiary;
    public final Object extra;
    public final int changed;
    public final Object trailing;
    public final int defaults;

    /**
     * Commit row form (classId 2). changedFlags is kept in changed but, unlike the other forms, is
     * later forwarded to CommitFileRow as a plain argument instead of feeding the change flags.
     */
    public CommitFileLambda(CommitFile commitFile, boolean expanded, Function0 onClick, Function0 onToggle, Boolean selected, Function1 onSelect, int changedFlags, List list, int extraFlags, int defaultFlags) {
        this.classId = 2;
        this.primary = commitFile;
        this.flag = expanded;
        this.action = onClick;
        this.secondary = onToggle;
        this.tertiary = selected;
        this.extra = onSelect;
        this.changed = changedFlags;
        this.trailing = list;
        this.defaults = defaultFlags;
    }

    /**
     * Review dialog form (classId 3); the four strings land in primary, secondary, extra and
     * trailing, in that order, and invoke reads them back in the same order.
     */
    public CommitFileLambda(String first, String second, String third, String fourth, Function0 onClick, boolean enabled, Function2 content, int changedFlags, int defaultFlags) {
        this.classId = 3;
        this.primary = first;
        this.secondary = second;
        this.extra = third;
        this.trailing = fourth;
        this.action = onClick;
        this.flag = enabled;
        this.tertiary = content;
        this.changed = changedFlags;
        this.defaults = defaultFlags;
    }

    /**
     * Action sheet form (classId 1); the painter goes into primary and the content function into
     * extra, which the casts in case 1 of invoke rely on.
     */
    public CommitFileLambda(Function0 onClick, Modifier modifier, boolean enabled, Painter painter, ButtonColors colorFilter, PaddingValues theme, Function3 composeContentFunction, int changedFlags, int defaultFlags) {
        this.classId = 1;
        this.action = onClick;
        this.secondary = modifier;
        this.flag = enabled;
        this.primary = painter;
        this.tertiary = colorFilter;
        this.trailing = theme;
        this.extra = composeContentFunction;
        this.changed = changedFlags;
        this.defaults = defaultFlags;
    }

    /**
     * Sheet form (classId 0); the composable lambda goes into primary and the menu item colors
     * into extra.
     */
    public CommitFileLambda(ComposableLambda composableLambda, Function0 onClick, Modifier modifier, Function2 content, boolean enabled, MenuItemColors listItemState, PaddingValues theme, int changedFlags, int defaultFlags) {
        this.classId = 0;
        this.primary = composableLambda;
        this.action = onClick;
        this.secondary = modifier;
        this.tertiary = content;
        this.flag = enabled;
        this.extra = listItemState;
        this.trailing = theme;
        this.changed = changedFlags;
        this.defaults = defaultFlags;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // In every branch the first argument must be the composer and the second a non-null
        // Integer; getClass() on it throws NullPointerException when it is null, before anything
        // is drawn.
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags = ComposeSlots.updateChangedFlags(this.changed | 1);
                SheetContent.show((ComposableLambda) this.primary, this.action, (Modifier) this.secondary, (Function2) this.tertiary, this.flag, (MenuItemColors) this.extra, (PaddingValues) this.trailing, composer, iUpdateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags2 = ComposeSlots.updateChangedFlags(this.changed | 1);
                ActionSheet.show(this.action, (Modifier) this.secondary, this.flag, (Painter) this.primary, (ButtonColors) this.tertiary, (PaddingValues) this.trailing, (Function3) this.extra, composer2, iUpdateChangedFlags2, this.defaults);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Starts from 1 alone because in this form changed is consumed as an argument of
                // CommitFileRow rather than as incoming change flags.
                int iUpdateChangedFlags3 = ComposeSlots.updateChangedFlags(1);
                ProfileComposables.CommitFileRow((CommitFile) this.primary, this.flag, this.action, (Function0) this.secondary, (Boolean) this.tertiary, (Function1) this.extra, this.changed, (List) this.trailing, composer3, iUpdateChangedFlags3, this.defaults);
                return Unit.INSTANCE;
            // Reached for classId 3, the only remaining value a constructor assigns.
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags4 = ComposeSlots.updateChangedFlags(this.changed | 1);
                ReviewDialogs.show((String) this.primary, (String) this.secondary, (String) this.extra, (String) this.trailing, this.action, this.flag, (Function2) this.tertiary, composer4, iUpdateChangedFlags4, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
