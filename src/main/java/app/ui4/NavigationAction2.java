/*
 * Navigation click action: invoke pushes exactly one screen singleton onto the stored
 * NavigationController, chosen by $kind. Several kinds lead to the same screen. Kinds 0, 5, 6 and
 * 7 push ReauthorizeScreen; 1 and 4 push SettingsScreen; 2 pushes EditProfileScreen; 3 and 8 push
 * InvitationsScreen; 11 pushes CreateRepoScreen. Kinds 9, 10 and 12, and every value not listed,
 * push OrgDiagnosticsScreen.
 */
package app.ui4;

import app.nav.CreateRepoScreen;
import app.nav.EditProfileScreen;
import app.nav.InvitationsScreen;
import app.nav.NavigationController;
import app.nav.OrgDiagnosticsScreen;
import app.nav.ReauthorizeScreen;
import app.nav.SettingsScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationAction2 implements Function0 {
    /**
     * Fixed at construction. Any value outside 0 to 12, including negative values, takes the
     * default branch and pushes OrgDiagnosticsScreen.
     */
    public final /* synthetic */ int $kind;
    public final /* synthetic */ NavigationController $navigator;

    /**
     * Holds the controller for as long as this action lives.
     */
    public /* synthetic */ NavigationAction2(NavigationController navigationController, int i) {
        this.$kind = i;
        this.$navigator = navigationController;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.$kind) {
            case 0:
                this.$navigator.pushScreen(ReauthorizeScreen.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.$navigator.pushScreen(SettingsScreen.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.$navigator.pushScreen(EditProfileScreen.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.$navigator.pushScreen(InvitationsScreen.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                this.$navigator.pushScreen(SettingsScreen.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                this.$navigator.pushScreen(ReauthorizeScreen.INSTANCE);
                return Unit. INSTANCE;
            case 6:
                this.$navigator.pushScreen(ReauthorizeScreen.INSTANCE);
                return Unit. INSTANCE;
            case 7:
                this.$navigator.pushScreen(ReauthorizeScreen.INSTANCE);
                return Unit. INSTANCE;
            case 8:
                this.$navigator.pushScreen( InvitationsScreen.INSTANCE);
                return Unit. INSTANCE;
            case 9:
                this.$navigator.pushScreen(OrgDiagnosticsScreen.INSTANCE);
                return Unit. INSTANCE;
            case 10:
                this.$navigator.pushScreen(OrgDiagnosticsScreen.INSTANCE);
                return Unit. INSTANCE;
            case 11:
                this.$navigator.pushScreen(CreateRepoScreen.INSTANCE);
                return Unit. INSTANCE;
            case 12:
                this.$navigator.pushScreen(OrgDiagnosticsScreen.INSTANCE);
                return Unit. INSTANCE;
            default:
                this.$navigator.pushScreen(OrgDiagnosticsScreen.INSTANCE);
                return Unit. INSTANCE;
        }
    }
}
