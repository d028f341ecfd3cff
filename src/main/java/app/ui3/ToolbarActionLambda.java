/*
 * Composable callback whose kind selects one of ten UI pieces, each given the same onClick action.
 * Most kinds forward onClick to a dialog or section composable with flags from g2.s_2.M. Kinds 5,
 * 7 and 8 check the composer's skip decision themselves and draw a row or toolbar action with a
 * fixed icon and label.
 */
package app.ui3;

import app.i18n.Strings;
import app.theme.AppTheme;
import app.theme.ThemeColors;
import app.ui4.DismissDialog;
import app.ui4.LoginFlowKt;
import app.ui4.ProfileComposables;
import app.ui4.SettingsSections;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ToolbarActionLambda implements Function2 {

    // Selects which composable body invoke() runs.
    public final int kind;

    public final Function0 onClick;

    /**
     * The first int is not stored, so this constructor behaves like the other with its arguments
     * reordered.
     */
    public ToolbarActionLambda(int i, int kind, Function0 function0) {
        this.kind = kind;
        this.onClick = function0;
    }

    public ToolbarActionLambda(Function0 function0, int i) {
        this.kind = i;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // In cases 0 to 4 and 6 the incoming flags are unboxed, but the flags passed on come from
        // g2.s_2.M, with 1 for SearchBar and 7 for the rest.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ProxySettingsKt.ProxyDialog(this.onClick, composer, g2.s_2.M(7));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ProfileComposables.SearchBar(this.onClick, composer2, g2.s_2.M(1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                ProfileComposables.showRestoreDefaultDialog(this.onClick, composer3, g2.s_2.M(7));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                ProfileComposables.SaveSearchDialog(this.onClick, composer4, g2.s_2.M(7));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                LoginFlowKt.showLoginHelpDialog(this.onClick, composer5, g2.s_2.M(7));
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Drawing happens only when the low two flag bits are not 2 or the composer
                // insists; otherwise the group is skipped.
                if (composer6.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The trailing 0 and 28 are passed as the row's extra integer arguments.
                    IssueUiUtils.NavigationRow(com.pelbevex.R.drawable.oc_plus, Strings.stringOf("添加自定义节点"), null, null, null, this.onClick, composer6, 0, 28);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                SettingsSections.importSettingsSection(this.onClick, composer7, g2.s_2.M(7));
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer8.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // The search action uses the theme's icon color.
                    AvatarImage.ToolbarAction(com.pelbevex.R.drawable.oc_search, Strings.stringOf("应用搜索"), ((ThemeColors) composer8.consume(AppTheme.shapes)).iconColor, this.onClick, composer8, 0, 0);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer9.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    // The clear action differs from kind 7 only in its icon, label and use of the
                    // theme's text color.
                    AvatarImage.ToolbarAction(com.pelbevex.R.drawable.oc_x, Strings.stringOf("清空搜索"), ((ThemeColors) composer9.consume(AppTheme.shapes)).textColor, this.onClick, composer9, 0, 0);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 9, and any value above 8, shows the dismiss dialog.
            default:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                DismissDialog.show(this.onClick, composer10, g2.s_2.M(7));
                return Unit.INSTANCE;
        }
    }
}
