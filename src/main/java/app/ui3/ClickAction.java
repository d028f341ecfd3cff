/*
 * Packs five click handlers into one Function0 and picks one by variant, with three untyped slots
 * whose types depend on that variant. Variants 0 to 2 write into Compose MutableState holders.
 * Variant 0 sets a boolean state to false and stores a download task. Variants 1 and 2 store a
 * star list id and clear a second state to the empty string. Variants 3 and 4 open check details
 * through ReviewScreens, using a URL taken from a check run or a commit status.
 */
package app.ui3;

import android.content.Context;
import app.ui4.ReviewScreens;
import com.pelbevex.data.CheckRun;
import com.pelbevex.data.CommitStatus;
import com.pelbevex.data.DownloadTask;
import com.pelbevex.data.GitHubStarList;
import com.pelbevex.data.LocalStarList;
import androidx.compose.runtime.MutableState;

public final class ClickAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final Object subject;
    public final Object primary;
    public final Object secondary;

    public ClickAction(Object subject, Object primary, Object secondary, int variant) {
        this.variant = variant;
        this.subject = subject;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke() {
        // Any variant other than 0 to 3 falls to the default branch, which casts secondary to
        // CommitStatus, so a mismatched variant fails with a ClassCastException only when clicked.
        switch (this.variant) {
            case 0:
                AvatarImage.setBooleanState((MutableState) this.primary, false);
                ((MutableState) this.secondary).setValue((DownloadTask) this.subject);
                return zb.z_2.a;
            case 1:
                ((MutableState) this.primary).setValue(((GitHubStarList) this.subject).getId());
                ((MutableState) this.secondary).setValue("");
                return zb.z_2.a;
            case 2:
                ((MutableState) this.primary).setValue(((LocalStarList) this.subject).getId());
                ((MutableState) this.secondary).setValue("");
                return zb.z_2.a;
            case 3:
                Context context = (Context) this.subject;
                app.nav.NavigationController navigator = (app.nav.NavigationController) this.primary;
                CheckRun checkRun = (CheckRun) this.secondary;
                String htmlUrl = checkRun.getHtmlUrl();
                // Uses the check run's HTML URL and falls back to the details URL only when the
                // HTML URL is null; an empty HTML URL is passed on unchanged.
                ReviewScreens.openCheckDetails(context, navigator, htmlUrl == null ? checkRun.getDetailsUrl() : htmlUrl);
                return zb.z_2.a;
            default:
                ReviewScreens.openCheckDetails((Context) this.subject, (app.nav.NavigationController) this.primary, ((CommitStatus) this.secondary).getTargetUrl());
                return zb.z_2.a;
        }
    }
}
