/*
 * Composable body that draws a themed scaffold-like layout for a branch submission screen. Theme
 * background color and window insets are resolved first, and the insets get a default built from
 * composer values when none were given. The stored title, branch name, flag and callbacks are then
 * wrapped into two remembered lambdas and passed to n7_2.a. When the composer reports nothing to
 * redo, the body is skipped.
 */
package app.ui3;

import app.i18n.Strings;
import app.nav.NavigationController;
import app.navigation.DataClassHelper;
import app.theme.AppTheme;
import app.theme.ThemeColors;
import app.ui.screens.ScreenLambda;
import app.ui4.FlagResetAction;
import app.ui4.ProfileComposables;
import app.ui4.StateCallback;

import c2.n7_2;
import c2.ua_2;

import com.pelbevex.data.RepoWrite;
import com.pelbevex.data.WriteTarget;

import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

/**
 * Stores every argument as an untyped field, and invoke() casts each one back to its constructor
 * type before use.
 */
public final class SubmitBranchContent implements Function2 {

    public final String title;

    // Selects which composable body invoke() runs.
    public final int kind;

    public final Object colors;

    public final Object content;

    public final String branchName;

    public final boolean branchExists;

    public final Object payload;

    public final Object overlay;

    public final Object onSubmitAction;

    public final Object onExtraTextChange;

    public final Object repoWriteState;

    public final Object extraText;

    public final Object branchState;

    /**
     * Parameter names do not match the fields they fill; for example inputTitle goes to branchName
     * and isIssueView to branchExists. This constructor always sets kind to 0.
     */
    public SubmitBranchContent(androidx.compose.foundation.layout.WindowInsets cardColors, Function2 titleSlot, ComposableLambda extraIndicator, Function3 itemContent, String pendingAction, String inputTitle, Function0 onConfirmDelete, boolean isIssueView, Function0 onDiscard, NavigationController writeError, Function2 onAuthorClick, ScrollStateHolder writeVersion) {
        super();
        this.kind = 0;
        this.colors = cardColors;
        this.content = titleSlot;
        this.payload = extraIndicator;
        this.overlay = itemContent;
        this.title = pendingAction;
        this.branchName = inputTitle;
        this.onSubmitAction = onConfirmDelete;
        this.branchExists = isIssueView;
        this.onExtraTextChange = onDiscard;
        this.repoWriteState = writeError;
        this.extraText = onAuthorClick;
        this.branchState = writeVersion;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Case 0 and default share one body, so every kind value runs the same code.
        switch (this.kind) {
            case 0:
            default:
                androidx.compose.foundation.layout.WindowInsets cardColors = (androidx.compose.foundation.layout.WindowInsets) this.colors;
                Function2 function2 = (Function2) this.content;
                ComposableLambda composableLambda = (ComposableLambda) this.payload;
                Function3 composeContentFunction = (Function3) this.overlay;
                Function0 function0 = (Function0) this.onSubmitAction;
                Function0 function02 = (Function0) this.onExtraTextChange;
                NavigationController navigationController = (NavigationController) this.repoWriteState;
                Function2 function22 = (Function2) this.extraText;
                ScrollStateHolder scrollStateHolder = (ScrollStateHolder) this.branchState;
                Composer composer = (Composer) obj;
                // The second argument is the Compose change-flag integer.
                int intValue = ((Integer) obj2).intValue();
                // When the low two bits equal 2, as with 2 or 6, the first argument is false and
                // the composer may skip. Any other value forces execution.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The background color comes from the ThemeColors provided under
                    // AppTheme.shapes.
                    long backgroundColor = ((ThemeColors) composer.consume(AppTheme.shapes)).backgroundColor;
                    // With no insets supplied, a default is built from two inset values read
                    // through i1.c_2.e(composer).
                    if (cardColors == null) {
                        // The two branches use different group keys so composition keeps them
                        // apart; both groups are closed on the next line.
                        composer.startReplaceGroup(346832057);
                        WeakHashMap weakHashMap = i1.n2_2.w;
                        androidx.compose.foundation.layout.WindowInsets value = i1.c_2.e(composer).g;
                        androidx.compose.foundation.layout.WindowInsets value2 = i1.c_2.e(composer).b;
                        cardColors = new i1.g2_2(value, value2);
                    } else {
                        composer.startReplaceGroup(346829980);
                    }
                    composer.endReplaceGroup();
                    // The first remembered lambda carries the content function, title, branch
                    // name, branchExists and two callbacks. The second is a ScreenLambda of kind
                    // 22 with the author callback and scroll holder.
                    n7_2.a(null, r2.i.d(499113666, new ProjectDetailContent(composeContentFunction, title, branchName, function0, branchExists, function02, navigationController), composer), function2, null, r2.i.d(219623135, new ScreenLambda(22, function22, scrollStateHolder), composer), 0, backgroundColor, 0L, cardColors, composableLambda, composer, 24624, 169);
                    return Unit.INSTANCE;
                }
                // The skip path still returns Unit, matching the executed path.
                composer.skipToGroupEnd();
                return Unit.INSTANCE;

        }
    }
}
