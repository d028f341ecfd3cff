/*
 * Holds the arguments of one of five composable calls and replays that call when invoked with a
 * Composer. Each constructor fixes kind from 0 to 4 and spreads its arguments over the same
 * generic fields in its own order. invoke switches on kind and casts each field back to the type
 * that constructor stored there. For kinds 0 to 3 the stored changedFlags word gets its lowest bit
 * set and goes through ComposeSlots.updateChangedFlags, while kind 4 uses that field as plain
 * data. Changing a constructor's field layout needs the matching change in invoke.
 */
package app.ui;

import com.pelbevex.data.DraftController;
import app.ui4.SidebarScreen;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.graphics.drawscope.Stroke;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.state.ToggleableState;
import androidx.compose.material3.CheckboxColors;
import kotlin.Unit;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.foundation.layout.ColumnScope;
import material.ScaffoldContent;
import runtime.ComposeSlots;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
public final class DraftLambda implements Function2 {
    /**
     * Selects the branch of invoke; only the constructors set it, always to a value from 0 to 4.
     */
    public final int kind;
    /**
     * firstArg through lastArg are untyped slots whose contents depend on kind; each constructor
     * defines its own layout.
     */
    public final Object firstArg;
    public final Function0 callback;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final boolean flag;
    public final Object lastArg;
    public final int changedFlags;

    /**
     * Kind 0 replays DraftScreen.content: firstArg is the ToggleableState, secondArg and thirdArg
     * are the two Stroke values in that order, fourthArg is the Modifier and lastArg is the
     * CheckboxColors.
     */
    public DraftLambda(ToggleableState actionQueue, Function0 function0, Stroke drawContext, Stroke drawContext2, Modifier modifier, boolean z, CheckboxColors draftScreenConfig, int i) {
        this.kind = 0;
        this.firstArg = actionQueue;
        this.callback = function0;
        this.secondArg = drawContext;
        this.thirdArg = drawContext2;
        this.fourthArg = modifier;
        this.flag = z;
        this.lastArg = draftScreenConfig;
        this.changedFlags = i;
    }

    /**
     * Here fourthArg holds the Modifier and secondArg the Function2, an order unlike kind 0; the
     * cast in invoke must follow this layout.
     */
    public DraftLambda(ComposableLambda composableLambda, Function0 function0, Modifier modifier, Function2 function2, boolean z, MenuItemColors listItemState, PaddingValues theme, int i) {
        this.kind = 1;
        this.firstArg = composableLambda;
        this.callback = function0;
        this.fourthArg = modifier;
        this.secondArg = function2;
        this.flag = z;
        this.thirdArg = listItemState;
        this.lastArg = theme;
        this.changedFlags = i;
    }

    /**
     * Kind 2 puts the three ComposableLambda values in firstArg, secondArg and thirdArg in order
     * and the Function2 in fourthArg; callback takes the first Function0 and lastArg the second,
     * which invoke passes to ChipRow.chipRow in that order.
     */
    public DraftLambda(ComposableLambda composableLambda, ComposableLambda composableLambda2, ComposableLambda composableLambda3, Function2 function2, boolean z, Function0 function0, Function0 function02, int i) {
        this.kind = 2;
        this.firstArg = composableLambda;
        this.secondArg = composableLambda2;
        this.thirdArg = composableLambda3;
        this.fourthArg = function2;
        this.flag = z;
        this.callback = function0;
        this.lastArg = function02;
        this.changedFlags = i;
    }

    /**
     * Kind 3 stores the ColumnScope in firstArg and the Modifier in fourthArg, yet
     * ScaffoldContent.content receives the Modifier before the ColumnScope, an order that invoke
     * restores.
     */
    public DraftLambda(boolean z, Function0 function0, Modifier modifier, ColumnScope columnScope, Alignment alignment, Function3 composeContentFunction, ComposableLambda composableLambda, int i) {
        this.kind = 3;
        this.flag = z;
        this.callback = function0;
        this.fourthArg = modifier;
        this.firstArg = columnScope;
        this.secondArg = alignment;
        this.thirdArg = composeContentFunction;
        this.lastArg = composableLambda;
        this.changedFlags = i;
    }

    /**
     * Kind 4 stores the int i in changedFlags even though it is not a flags word; draftEntry
     * receives it as its third argument.
     */
    public DraftLambda(String str, String str2, int i, boolean z, DraftController draftController, Function0 function0, Function0 function02, Function2 function2, int i2) {
        this.kind = 4;
        this.firstArg = str;
        this.secondArg = str2;
        this.changedFlags = i;
        this.flag = z;
        this.thirdArg = draftController;
        this.callback = function0;
        this.fourthArg = function02;
        this.lastArg = function2;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                DraftScreen.content((ToggleableState) this.firstArg, this.callback, (Stroke) this.secondArg, (Stroke) this.thirdArg, (Modifier) this.fourthArg, this.flag, (CheckboxColors) this.lastArg, (Composer) obj, ComposeSlots.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                SettingsScreen.settingsItem((ComposableLambda) this.firstArg, this.callback, (Modifier) this.fourthArg, (Function2) this.secondArg, this.flag, (MenuItemColors) this.thirdArg, (PaddingValues) this.lastArg, (Composer) obj, ComposeSlots.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                ChipRow.chipRow((ComposableLambda) this.firstArg, (ComposableLambda) this.secondArg, (ComposableLambda) this.thirdArg, (Function2) this.fourthArg, this.flag, this.callback, (Function0) this.lastArg, (Composer) obj, ComposeSlots.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 3:
                ScaffoldContent.content(this.flag, this.callback, (Modifier) this.fourthArg, (ColumnScope) this.firstArg, (Alignment) this.secondArg, (Function3) this.thirdArg, (ComposableLambda) this.lastArg, (Composer) obj, ComposeSlots.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                // Kind 4 passes a fixed value to updateChangedFlags instead of a stored word,
                // since changedFlags here carries draftEntry's int argument.
                SidebarScreen.draftEntry((String) this.firstArg, (String) this.secondArg, this.changedFlags, this.flag, (DraftController) this.thirdArg, this.callback, (Function0) this.fourthArg, (Function2) this.lastArg, (Composer) obj, ComposeSlots.updateChangedFlags(196609));
                return Unit.INSTANCE;
        }
    }
}
