/*
 * Switch callback for repository settings. It receives the switch's new Boolean and calls
 * ProfileComposables.runCompareEffect with a single key/value Pair and a localized confirmation
 * message. The kind picks the key: 0 has_issues, 1 has_wiki, 2 has_projects, 3 has_discussions,
 * and any other kind is_template.
 */
package app.ui4;

import android.content.Context;

import com.pelbevex.data.Repo;

import app.nav.Api2;
import kotlin.Pair;
import app.i18n.Strings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RepoSettingUpdateAction implements Function1 {
    public final int kind;
    public final Api2 api;
    public final Function0 onDone;
    public final Context context;
    public final String fullName;
    public final Repo repo;

    public RepoSettingUpdateAction(Api2 api, Function0 onDone, Context context, String fullName, Repo repo, int kind) {
        this.kind = kind;
        this.api = api;
        this.onDone = onDone;
        this.context = context;
        this.fullName = fullName;
        this.repo = repo;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be a Boolean; null or any other type throws before any call is made.
        boolean flag = ((Boolean) o).booleanValue();
        switch (kind) {
            case 0:
                // Every branch passes the same api, onDone, context, fullName, repo and message,
                // and only the key in the one-element Pair array differs. The value sent is the
                // switch's new state, not a value read from repo.
                ProfileComposables.runCompareEffect(api, onDone, context, fullName, repo,
                        Strings.localize("已更新"), new Pair[]{new Pair("has_issues", Boolean.valueOf(flag))});
                break;
            case 1:
                ProfileComposables.runCompareEffect(api, onDone, context, fullName, repo,
                        Strings.localize("已更新"), new Pair[]{new Pair("has_wiki", Boolean.valueOf(flag))});
                break;
            case 2:
                ProfileComposables.runCompareEffect(api, onDone, context, fullName, repo,
                        Strings.localize("已更新"), new Pair[]{new Pair("has_projects", Boolean.valueOf(flag))});
                break;
            case 3:
                ProfileComposables.runCompareEffect(api, onDone, context, fullName, repo,
                        Strings.localize("已更新"), new Pair[]{new Pair("has_discussions", Boolean.valueOf(flag))});
                break;
            default:
                ProfileComposables.runCompareEffect(api, onDone, context, fullName, repo,
                        Strings.localize("已更新"), new Pair[]{new Pair("is_template", Boolean.valueOf(flag))});
                break;
        }
        return Unit.INSTANCE;
    }
}
