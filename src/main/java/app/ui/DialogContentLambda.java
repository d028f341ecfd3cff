/*
 * One Function2 class serves six composable call sites. Each constructor records its own kind in
 * fields and captures six values, and invoke uses that kind to cast the generic slots back to
 * their real types and call the matching composable. The slots are set once in the constructor and
 * never reassigned, so each instance always renders the same call. Every branch forwards callArg,
 * with bit 0 set and passed through ComposeSlots.updateChangedFlags, as its changed flags.
 */
package app.ui;

import com.pelbevex.data.StarListAccount;

import java.util.List;

import app.nav.TaskRunner;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import app.ui.screens2.LabeledField;
import app.ui4.ProfileComposables;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import pipeline.RepoSheetContent;
import runtime.ComposeSlots;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class DialogContentLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the branch in invoke. Each constructor writes a fixed value from 0 to 5. Kind 5 has
     * no case of its own and is handled by the default branch.
     */
    public final int fields;
    /**
     * Fifth captured value, and its type depends on kind: a Stroke for kind 0, a ComposableLambda
     * for kinds 1, 2 and 4, a Function0 for kind 3 and a Function1 for kind 5.
     */
    public final Object delegate;
    public final boolean flag;
    /**
     * These untyped slots mean different things for each kind. The constructor for a kind and the
     * matching case in invoke must agree on which slot holds which type, or the casts throw
     * ClassCastException.
     */
    public final Object arg2;
    public final Object arg1;
    public final Object arg0;
    public final Object arg3;
    /**
     * Changed flags from the creating call. invoke ORs in bit 0 before forwarding them.
     */
    public final int callArg;

    /**
     * Kind 3 puts the ContextMenuColors in arg2 and the Modifier in arg1, the reverse of parameter
     * order. Case 3 reads them back in that arrangement and passes them to LabeledField.show.
     */
    public DialogContentLambda(String arg0, boolean flag, ContextMenuColors arg2, androidx.compose.ui.Modifier arg1, kotlin.jvm.functions.Function3 arg3, kotlin.jvm.functions.Function0 arg4, int callArg) {
        this.fields = 3;
        this.arg0 = arg0;
        this.flag = flag;
        this.arg2 = arg2;
        this.arg1 = arg1;
        this.arg3 = arg3;
        this.delegate = arg4;
        this.callArg = callArg;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.fields;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Computed once before the switch because every branch forwards the same flags. For
        // example, a callArg of 0 becomes 1 before the update.
        int changed = ComposeSlots.updateChangedFlags(this.callArg | 1);
        switch (kind) {
            case 0:
                androidx.compose.ui.state.ToggleableState arg0 = (androidx.compose.ui.state.ToggleableState) this.arg0;
                androidx.compose.ui.Modifier arg1 = (androidx.compose.ui.Modifier) this.arg1;
                androidx.compose.material3.CheckboxColors arg2 = (androidx.compose.material3.CheckboxColors) this.arg2;
                androidx.compose.ui.graphics.drawscope.Stroke arg3 = (androidx.compose.ui.graphics.drawscope.Stroke) this.arg3;
                androidx.compose.ui.graphics.drawscope.Stroke delegate = (androidx.compose.ui.graphics.drawscope.Stroke) this.delegate;
                DraftScreen.render(this.flag, arg0, arg1, arg2, arg3, delegate, composer, changed);
                break;
            // Kind 1 keeps the Modifier in arg1 and the Function0 in arg0, but passes the Modifier
            // first to ActionButtons.iconAction.
            case 1:
                androidx.compose.ui.Modifier arg02 = (androidx.compose.ui.Modifier) this.arg1;
                kotlin.jvm.functions.Function0 arg12 = (kotlin.jvm.functions.Function0) this.arg0;
                androidx.compose.ui.graphics.Shape delegate2 = (androidx.compose.ui.graphics.Shape) this.arg2;
                androidx.compose.material3.IconButtonColors arg22 = (androidx.compose.material3.IconButtonColors) this.arg3;
                ComposableLambda callArg2 = (ComposableLambda) this.delegate;
                ActionButtons.iconAction(arg02, arg12, this.flag, delegate2, arg22, callArg2, composer, changed);
                break;
            case 2:
                androidx.compose.ui.window.PopupPositionProvider arg03 = (androidx.compose.ui.window.PopupPositionProvider) this.arg0;
                ComposableLambda arg13 = (ComposableLambda) this.arg2;
                androidx.compose.material3.TooltipState arg23 = (androidx.compose.material3.TooltipState) this.arg3;
                androidx.compose.ui.Modifier arg32 = (androidx.compose.ui.Modifier) this.arg1;
                ComposableLambda delegate3 = (ComposableLambda) this.delegate;
                RepoPanels.render(arg03, arg13, arg23, arg32, this.flag, delegate3, composer, changed);
                break;
            case 3:
                String arg04 = (String) this.arg0;
                ContextMenuColors arg14 = (ContextMenuColors) this.arg2;
                androidx.compose.ui.Modifier arg24 = (androidx.compose.ui.Modifier) this.arg1;
                kotlin.jvm.functions.Function3 arg33 = (kotlin.jvm.functions.Function3) this.arg3;
                kotlin.jvm.functions.Function0 delegate4 = (kotlin.jvm.functions.Function0) this.delegate;
                LabeledField.show(arg04, this.flag, arg14, arg24, arg33, delegate4, composer, changed);
                break;
            case 4:
                androidx.compose.ui.window.PopupPositionProvider arg05 = (androidx.compose.ui.window.PopupPositionProvider) this.arg0;
                androidx.compose.material3.TooltipState arg15 = (androidx.compose.material3.TooltipState) this.arg1;
                kotlinx.coroutines.CoroutineScope arg25 = (kotlinx.coroutines.CoroutineScope) this.arg2;
                MutableState arg34 = (MutableState) this.arg3;
                ComposableLambda delegate5 = (ComposableLambda) this.delegate;
                RepoSheetContent.show(arg05, arg15, arg25, this.flag, arg34, delegate5, composer, changed);
                break;
            // Reached for kind 5, which only the TaskRunner constructor sets.
            default:
                TaskRunner arg06 = (TaskRunner) this.arg0;
                List arg16 = (List) this.arg1;
                String arg26 = (String) this.arg2;
                StarListAccount arg35 = (StarListAccount) this.arg3;
                kotlin.jvm.functions.Function1 delegate6 = (kotlin.jvm.functions.Function1) this.delegate;
                ProfileComposables.showStarListSection(arg06, arg16, this.flag, arg26, arg35, delegate6, composer, changed);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 5, rendered by the default branch of invoke through
     * ProfileComposables.showStarListSection.
     */
    public DialogContentLambda(TaskRunner arg0, List arg1, boolean flag, String arg2, StarListAccount arg3, kotlin.jvm.functions.Function1 arg4, int callArg) {
        this.fields = 5;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.flag = flag;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.delegate = arg4;
        this.callArg = callArg;
    }

    /**
     * Kind 1 for ActionButtons.iconAction. Shape goes to arg2, colors to arg3 and the content
     * lambda to delegate.
     */
    public DialogContentLambda(androidx.compose.ui.Modifier arg1, kotlin.jvm.functions.Function0 arg0, boolean flag, androidx.compose.ui.graphics.Shape arg2, androidx.compose.material3.IconButtonColors arg3, ComposableLambda arg4, int callArg) {
        this.fields = 1;
        this.arg1 = arg1;
        this.arg0 = arg0;
        this.flag = flag;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.delegate = arg4;
        this.callArg = callArg;
    }

    /**
     * Kind 4 for RepoSheetContent.show. The CoroutineScope goes in arg2 and the MutableState in
     * arg3.
     */
    public DialogContentLambda(androidx.compose.ui.window.PopupPositionProvider arg0, androidx.compose.material3.TooltipState arg1, kotlinx.coroutines.CoroutineScope arg2, boolean flag, MutableState arg3, ComposableLambda arg4, int callArg) {
        this.fields = 4;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.flag = flag;
        this.arg3 = arg3;
        this.delegate = arg4;
        this.callArg = callArg;
    }

    /**
     * Kind 2: the parameters are named after the slots they fill, so the ComposableLambda lands in
     * arg2 and the TooltipState in arg3. Case 2 reads them back as the second and third arguments
     * of RepoPanels.render.
     */
    public DialogContentLambda(androidx.compose.ui.window.PopupPositionProvider arg0, ComposableLambda arg2, androidx.compose.material3.TooltipState arg3, androidx.compose.ui.Modifier arg1, boolean flag, ComposableLambda arg4, int callArg) {
        this.fields = 2;
        this.arg0 = arg0;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg1 = arg1;
        this.flag = flag;
        this.delegate = arg4;
        this.callArg = callArg;
    }

    /**
     * Kind 0 captures both Strokes, the first in arg3 and the second in delegate.
     * DraftScreen.render receives them in that same order after the colors.
     */
    public DialogContentLambda(boolean flag, androidx.compose.ui.state.ToggleableState arg0, androidx.compose.ui.Modifier arg1, androidx.compose.material3.CheckboxColors arg2, androidx.compose.ui.graphics.drawscope.Stroke arg3, androidx.compose.ui.graphics.drawscope.Stroke arg4, int callArg) {
        this.fields = 0;
        this.flag = flag;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.delegate = arg4;
        this.callArg = callArg;
    }
}
