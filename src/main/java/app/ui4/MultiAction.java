/*
 * Packs many small UI callbacks into one Function0, with kind picking the action. Target and value
 * hold two captured objects whose types depend on the kind. The actions copy or open URLs through
 * IssueUiUtils, hand suggestion text to a callback, write into Compose states, toggle a
 * per-release flag, route a popular path to a screen and refresh loaders. Each branch casts both
 * objects to the types it expects, so a mismatched pair throws ClassCastException on invoke, and
 * every branch returns Unit.
 */
package app.ui4;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import app.dispatch.ApiUtilsKt;
import app.nav.Api2;
import app.nav.LinkRouter;
import app.nav.NavigationController;
import app.nav.PagedSource;
import app.nav.Screen;
import app.nav.TaskRunner;
import app.i18n.Strings;
import app.ui3.IssueUiUtils;
import com.pelbevex.data.BodySegment;
import com.pelbevex.data.Invitation;
import com.pelbevex.data.PopularPath;
import com.pelbevex.data.Release;
import com.pelbevex.data.ReviewComment;
import com.pelbevex.data.SearchResult;
import com.pelbevex.data.Suggestion;
import com.pelbevex.data.User;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.Set;

public final class MultiAction implements Function0 {
    public final int kind;
    public final Object target;
    public final Object value;

    /**
     * Target is the first object and value the second, but which one is the receiver changes per
     * kind. Kind 0 takes a Context as target, while kind 3 takes the MutableState as value and the
     * Invitation as target.
     */
    public MultiAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.value = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj = this.value;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                IssueUiUtils.copyText((Context) obj2, ((ReviewComment) obj).getHtmlUrl());
                break;
            case 1:
                ((Function1) obj2).invoke(((BodySegment.Suggest) obj).getSuggestion().getNewText());
                break;
            case 2:
                IssueUiUtils.copyTextAndToast((Context) obj2, ((Suggestion) obj).getNewText(), Strings.localize("建议代码已复制"));
                break;
            case 3:
                ((MutableState) obj).setValue((Invitation) obj2);
                break;
            case 4:
                ((PagedSource) obj2).refresh();
                ((TaskRunner) obj).refresh(true);
                break;
            case 5:
                ((MutableState) obj).setValue(((User) obj2).getLogin());
                break;
            case 6:
                IssueUiUtils.openInBrowser((Context) obj2, ((Release) obj).getHtmlUrl());
                break;
            case 7:
                ((MutableState) obj).setValue((Release) obj2);
                break;
            case 8:
                Release release = (Release) obj;
                // Kind 8 flips the flag stored under the release id. A missing entry counts as
                // false, so the first press stores true and the second stores false.
                androidx.compose.runtime.snapshots.SnapshotStateMap booleanMap = (androidx.compose.runtime.snapshots.SnapshotStateMap) obj2;
                Long id = release.getId();
                Boolean bool = (Boolean) booleanMap.get(release.getId());
                booleanMap.put(id, !(bool != null ? bool.booleanValue() : false));
                break;
            case 9:
                PopularPath popularPath = (PopularPath) obj2;
                NavigationController navigationController = (NavigationController) obj;
                Set knownPaths = LinkRouter.knownPaths;
                Screen screen = LinkRouter.resolve("https://github.com" + popularPath.getPath());
                if (screen != null) {
                    navigationController.navigateTo(screen);
                }
                break;
            case 10:
                Api2 api2Key = (Api2) obj2;
                TaskRunner taskRunner = (TaskRunner) obj;
                // Kind 10 refreshes the runner only while api2Key.isCurrent() is true; otherwise
                // the press does nothing.
                if (api2Key.isCurrent()) {
                    taskRunner.refresh(true);
                }
                break;
            default:
                // Any other kind copies the SearchResult's total count into the int state, so a
                // result reporting 42 sets the state to 42.
                SearchResult result = (SearchResult) obj2;
                androidx.compose.runtime.MutableIntState countState = (androidx.compose.runtime.MutableIntState) obj;
                int value = result.getTotalCount();
                androidx.compose.runtime.saveable.Saver saver = SearchResultsKt.searchSaver;
                ((androidx.compose.runtime.MutableIntState) countState).setIntValue(value);
                break;
        }
        return unit;
    }
}
