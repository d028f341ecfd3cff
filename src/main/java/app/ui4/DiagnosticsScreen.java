/*
 * Builds a scaffolded screen whose background task runs under the key org-diagnostics. It
 * remembers a coroutine scope, the loader passed to that task and four pieces of mutable state,
 * then labels the session token by its kind. Everything goes to IssueUiUtils.screenScaffold: the
 * header slot gets the task runner, and the body slot gets the context, the four states, the token
 * label, the runner, the navigator, the theme colors and the scope. Every remembered value is
 * created on first composition and reused afterwards.
 */
package app.ui4;

import android.content.Context;

import com.pelbevex.data.Session;
import app.nav.NavKt;
import app.nav.NavigationController;
import app.nav.TaskRunner;
import app.ui3.IssueUiUtils;
import app.theme.AppTheme;
import app.theme.ThemeColors;

public abstract class DiagnosticsScreen {
    /**
     * The argument i is the change-flag word. The restart group lets the composer rerun only this
     * function when its state changes.
     */
    public static final void show(final int i, androidx.compose.runtime.Composer composer) {
        composer.startRestartGroup(154489439);
        if (composer.shouldExecute(i != 0, i & 1)) {
            ThemeColors ThemeColors = (ThemeColors) composer.consume(AppTheme.localColors);
            Context context = IssueUiUtils.currentContext(composer);
            NavigationController navigationController = (NavigationController) composer.consume(NavKt.localNavigator);
            // Each remembered value here is compared only with the empty-slot marker and has no
            // keys, so it is created once and survives recomposition.
            Object O = composer.rememberedValue();
            Object composerSlotKey = g2.m_2.a;
            if (O == composerSlotKey) {
                O = g2.s_2.p(composer);
                composer.updateRememberedValue(O);
            }
            kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) O;
            Object O2 = composer.rememberedValue();
            if (O2 == composerSlotKey) {
                O2 = new OrganizationDirectoryLoader(true);
                composer.updateRememberedValue(O2);
            }
            // The remembered loader is passed, so the task sees the same loader instance on every
            // recomposition. The trailing 6 is passed as this call's change flags.
            TaskRunner taskRunner = app.dispatch.ApiUtilsKt.launchTask("org-diagnostics", (kotlin.jvm.functions.Function2) O2, composer, 6);
            Object O3 = composer.rememberedValue();
            if (O3 == composerSlotKey) {
                O3 = g2.s_2.A("");
                composer.updateRememberedValue(O3);
            }
            // The four states start as an empty string, ac.u_2.R, null and false, and all four are
            // handed to CreateRepoContent.
            androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState) O3;
            Object O4 = composer.rememberedValue();
            if (O4 == composerSlotKey) {
                O4 = g2.s_2.A(ac.u_2.R);
                composer.updateRememberedValue(O4);
            }
            androidx.compose.runtime.MutableState mutableState2 = (androidx.compose.runtime.MutableState) O4;
            Object O5 = composer.rememberedValue();
            if (O5 == composerSlotKey) {
                O5 = g2.s_2.A(null);
                composer.updateRememberedValue(O5);
            }
            androidx.compose.runtime.MutableState mutableState3 = (androidx.compose.runtime.MutableState) O5;
            Object O6 = composer.rememberedValue();
            if (O6 == composerSlotKey) {
                O6 = g2.s_2.A(Boolean.FALSE);
                composer.updateRememberedValue(O6);
            }
            androidx.compose.runtime.MutableState mutableState4 = (androidx.compose.runtime.MutableState) O6;
            Session session = Session.INSTANCE;
            // Token kind is told apart by its prefix
            String str;
            // Prefixes are tried in the order ghp_, github_pat_, gho_, and the token is read again
            // from the session for each check. A null token fails every check and gets the
            // fallback label.
            String token = session.getToken();
            if (token != null && uc.t_2.x(token, "ghp_", false)) {
                str = "Classic PAT";
            } else {
                String token2 = session.getToken();
                if (token2 != null && uc.t_2.x(token2, "github_pat_", false)) {
                    str = "Fine-grained PAT";
                } else {
                    String token3 = session.getToken();
                    str = token3 != null && uc.t_2.x(token3, "gho_", false) ? "OAuth"
                            : oc.a_2.X("\u5176\u4ed6\u6388\u6743");
                }
            }
            IssueUiUtils.screenScaffold(oc.a_2.X("\u7ec4\u7ec7\u8bbf\u95ee\u8bca\u65ad"), null, false,
                    r2.i.d(-961207450, new HomeSectionContent(taskRunner, 1), composer), null, null, null, null, null,
                    r2.i.d(143875143, new CreateRepoContent(context, mutableState, mutableState4, mutableState2, mutableState3, str, taskRunner, navigationController, ThemeColors, coroutineScope), composer), composer, 805309440,
                    502);
        } else {
            composer.skipToGroupEnd();
        }
        // When a restart scope exists, a SettingsActionLambda holding i is registered so the
        // composer can rerun show with the same flags.
        androidx.compose.runtime.ScopeUpdateScope t = composer.endRestartGroup();
        if (t != null) {
            t.updateScope((kotlin.jvm.functions.Function2) new SettingsActionLambda(i, 24));
        }
    }
}
