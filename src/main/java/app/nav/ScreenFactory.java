/*
 * Acts as a zero-argument function whose result is chosen by the index fixed at construction.
 * Indexes 0 to 16 build serializers or a ScreenMap, and most higher ones change state on shared
 * singletons such as Session, AppLock and Downloads and return Unit. Screen objects hand one
 * instance to a PUBLICATION-mode lazy, so a serializer case may run more than once, but only one
 * result is kept. Nothing is stored between calls.
 */
package app.nav;

import com.pelbevex.data.AppLock;
import com.pelbevex.data.Downloads;
import com.pelbevex.data.MobileApprovalMonitor;
import com.pelbevex.data.ProjectOwnerKind;
import com.pelbevex.data.Session;

import app.screen.Locals;
import app.screen.ScreenMap;
import app.ui3.IssueUiUtils;
import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.ObjectSerializer;

import java.lang.annotation.Annotation;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;

// Serializer factories and UI callbacks, selected by index.
public final class ScreenFactory implements Function0 {
    /**
     * Set once by the caller; any value outside 0 to 28 falls to the default branch.
     */
    public final int index;

    public ScreenFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        Unit unit = Unit.INSTANCE;
        // Example: new ScreenFactory(3).invoke() returns an ObjectSerializer whose serial name
        // ends in ".Login", whose only value is LoginScreen.INSTANCE, and which has no
        // annotations.
        switch (index) {
            case 0:
                return new ObjectSerializer("com.pelbevex.nav.Screen.EditProfile", EditProfileScreen.INSTANCE, new Annotation[0]);
            case 1:
                return new ObjectSerializer("com.pelbevex.nav.Screen.HomeCustomize", HomeCustomizeScreen.INSTANCE, new Annotation[0]);
            case 2:
                return new ObjectSerializer("com.pelbevex.nav.Screen.Invitations", InvitationsScreen.INSTANCE, new Annotation[0]);
            case 3:
                return new ObjectSerializer("com.pelbevex.nav.Screen.Login", LoginScreen.INSTANCE, new Annotation[0]);
            case 4:
                return new ObjectSerializer("com.pelbevex.nav.Screen.Logs", LogsScreen.INSTANCE, new Annotation[0]);
            case 5:
                return new ObjectSerializer("com.pelbevex.nav.Screen.OrgDiagnostics", OrgDiagnosticsScreen.INSTANCE, new Annotation[0]);
            case 6:
                return new ObjectSerializer("com.pelbevex.nav.Screen.Orgs", OrgsScreen.INSTANCE, new Annotation[0]);
            // Cases 7 and 15 build enum serializers from the whole values() array, so every
            // declared constant can be written and read.
            case 7:
                return EnumsKt.createSimpleEnumSerializer("com.pelbevex.data.ProjectOwnerKind", ProjectOwnerKind.values());
            case 8:
                return new ObjectSerializer("com.pelbevex.nav.Screen.Reauthorize", ReauthorizeScreen.INSTANCE, new Annotation[0]);
            case 9:
                return new ObjectSerializer("com.pelbevex.nav.Screen.RecentRepositories", RecentRepositoriesScreen.INSTANCE, new Annotation[0]);
            // Cases 10 and 14 defer to the companion serializers of RepoKind and UserKind instead
            // of building one here.
            case 10:
                return RepoKind.Companion.serializer();
            case 11:
                return new ObjectSerializer("com.pelbevex.nav.Screen.Root", RootScreen.INSTANCE, new Annotation[0]);
            case 12:
                return new ObjectSerializer("com.pelbevex.nav.Screen.SearchHistory", SearchHistoryScreen.INSTANCE, new Annotation[0]);
            case 13:
                return new ObjectSerializer("com.pelbevex.nav.Screen.Settings", SettingsScreen.INSTANCE, new Annotation[0]);
            case 14:
                return UserKind.Companion.serializer();
            case 15:
                return EnumsKt.createSimpleEnumSerializer("com.pelbevex.nav.UserKind", UserKind.values());
            // Each call yields a new ScreenMap over a fresh, empty LinkedHashMap, which keeps
            // insertion order.
            case 16:
                return new ScreenMap(new LinkedHashMap<>());
            // Returns null, unlike the Unit returned by the action cases below.
            case 17:
                {
                    ProvidableCompositionLocal local = Locals.LocalAutoLogOut;
                    return null;
                }
            case 18:
                // Cases 18 and 19 change Session state: the first dismisses the scope notice, the
                // second clears the auth-expired flag.
                Session.INSTANCE.dismissScopeNotice();
                return unit;
            case 19:
                Session.INSTANCE.setAuthExpired(false);
                return unit;
            case 20:
                // Throws IllegalStateException on every call instead of returning a value.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 21:
                AppLock.INSTANCE.unlock();
                return unit;
            case 22:
                {
                    DateTimeFormatter formatter = IssueUiUtils.DATE_FORMATTER;
                    return unit;
                }
            // Cases 23 to 28 each set one Downloads field; 24 and 27 both clear the selected key,
            // and 25 and 28 both hide the history.
            case 23:
                Downloads.INSTANCE.setShowHistory(true);
                return unit;
            case 24:
                Downloads.INSTANCE.setSelectedKey(null);
                return unit;
            case 25:
                Downloads.INSTANCE.setShowHistory(false);
                return unit;
            case 26:
                Downloads.INSTANCE.setFinishedKey(null);
                return unit;
            case 27:
                Downloads.INSTANCE.setSelectedKey(null);
                return unit;
            case 28:
                Downloads.INSTANCE.setShowHistory(false);
                return unit;
            default:
                // Reached by 29 and above and by any negative index.
                MobileApprovalMonitor.INSTANCE.show();
                return unit;
        }
    }
}
