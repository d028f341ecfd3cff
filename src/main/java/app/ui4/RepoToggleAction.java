/*
 * Confirm handler that flips one repository flag. Kind 0 sends private set to the opposite of the
 * repo's current privacy. Any other kind sends archived set to the opposite of its current
 * archived state. Both first clear the pending state and then call
 * ProfileComposables.runCompareEffect with a localized message.
 */
package app.ui4;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import app.nav.Api2;
import kotlin.Pair;
import app.i18n.Strings;
import kotlin.Unit;
import com.pelbevex.data.Repo;
import kotlin.jvm.functions.Function0;

public final class RepoToggleAction implements Function0 {
    public final int kind;
    public final Repo targetRepo;
    public final MutableState pending;
    public final Api2 api;
    public final Function0 onDone;
    public final Context context;
    public final String fullName;

    public RepoToggleAction(Repo targetRepo, MutableState pending, Api2 api, Function0 onDone,
                            Context context, String fullName, int kind) {
        this.kind = kind;
        this.targetRepo = targetRepo;
        this.pending = pending;
        this.api = api;
        this.onDone = onDone;
        this.context = context;
        this.fullName = fullName;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                pending.setValue(null);
                Repo r = targetRepo;
                String msg = Strings.localize("可见性已更改");
                // The new value is derived from the captured Repo: a private repo sends
                // private=false, and a public one sends private=true.
                boolean opposite = !r.isPrivate();
                Pair lv = new Pair("private", opposite);
                ProfileComposables.runCompareEffect(api, onDone, context, fullName, r, msg, new Pair[]{lv});
                break;
            default:
                pending.setValue(null);
                Repo r2 = targetRepo;
                // The message is chosen from the current archived state. An archived repo gets the
                // first string and sends archived=false; an unarchived repo gets the second and
                // sends archived=true.
                String msg2 = Strings.localize(r2.getArchived() ? "已取消归档" : "已归档");
                boolean opposite2 = !r2.getArchived();
                Pair lv2 = new Pair("archived", opposite2);
                ProfileComposables.runCompareEffect(api, onDone, context, fullName, r2, msg2, new Pair[]{lv2});
                break;
        }
        return Unit.INSTANCE;
    }
}
