/*
 * One Function0 class that serves five click handlers, chosen by id. The three untyped fields hold
 * different types in each case and are cast inside the switch, so the constructor that fixed id
 * also fixes what those fields contain. The handlers are: paging through discussion replies (0),
 * filling a draft field (1), opening one of two URLs (2), entering the organizations area (3), and
 * opening an issue from an owner/repo string (4 and any other id).
 */
package app.ui4;

import android.content.Context;

import app.background.SuspendTaskLambda;
import app.nav.IssueDetail;
import app.nav.NavigationController;
import app.nav.OrgScreen;
import app.nav.OrgsScreen;
import app.ui3.IssueUiUtils;
import com.pelbevex.data.DiscussionComment;
import com.pelbevex.data.Issue;
import com.pelbevex.data.Org;

import java.util.List;

public final class MultiActionCallback implements kotlin.jvm.functions.Function0 {
    public final Object callback;
    public final boolean forward;
    public final Object view;
    public final Object cancelled;
    public final int id;

    /**
     * General constructor, used for ids 0 and 3. The id is taken from the caller, and the last
     * argument must be a MutableState.
     */
    public MultiActionCallback(boolean z, Object obj, Object obj2, androidx.compose.runtime.MutableState obj3, int i) {
        this.id = i;
        this.forward = z;
        this.callback = obj;
        this.view = obj2;
        this.cancelled = obj3;
    }

    /**
     * Fixes id 2. view and cancelled hold the two URL strings, and forward picks between them.
     */
    public MultiActionCallback(Context context, boolean z, String str, String str2) {
        this.id = 2;
        this.callback = context;
        this.forward = z;
        this.view = str;
        this.cancelled = str2;
    }

    /**
     * Fixes id 4 and takes the default branch. callback holds the repository string.
     */
    public MultiActionCallback(String str, NavigationController nav, Issue issue, boolean z) {
        this.id = 4;
        this.callback = str;
        this.view = nav;
        this.cancelled = issue;
        this.forward = z;
    }

    /**
     * Fixes id 1. view is the draft text and cancelled is the prefix.
     */
    public MultiActionCallback(ScreenState screenState, String str, boolean z, String str2) {
        this.id = 1;
        this.callback = screenState;
        this.view = str;
        this.forward = z;
        this.cancelled = str2;
    }

    @Override
    public final Object invoke() {
        String str = "";
        int i = this.id;
        boolean z = this.forward;
        kotlin.Unit unit = zb.z_2.a;
        Object second = this.cancelled;
        Object obj = this.view;
        Object obj2 = this.callback;
        switch (i) {
            case 0:
                DiscussionPaginator paginator = (DiscussionPaginator) obj2;
                DiscussionComment comment = (DiscussionComment) obj;
                androidx.compose.runtime.MutableState selectedState = (androidx.compose.runtime.MutableState) second;
                // forward only asks for another page. Otherwise the comment is marked selected,
                // and the paginator restarts with a SuspendTaskLambda for that comment and its
                // replies. It loads further only when getReplies() is non-null.
                if (z) {
                    paginator.loadNextPageIfNeeded();
                } else {
                    selectedState.setValue(comment.getId());
                    paginator.restart((kotlin.jvm.functions.Function2) new SuspendTaskLambda(comment, null, 9), comment.getReplies());
                    if (comment.getReplies() != null) {
                        paginator.loadNextPageIfNeeded();
                    }
                }
                return unit;
            case 1:
                ScreenState screenState = (ScreenState) obj2;
                String str2 = (String) obj;
                String str3 = (String) second;
                // The draft text is wrapped in a TextFieldValue and stored as the draft.
                androidx.compose.ui.text.input.TextFieldValue c = n4.AliasesKt.w_2(str2, 0L, 6);
                screenState.getDraftState().setValue(c);
                if (z) {
                    // A non-empty prefix gets a trailing slash, so "src" becomes "src/". An empty
                    // prefix leaves the content "". Content is set only when forward is true, but
                    // loading is cleared in every case.
                    if (str3.length() != 0) {
                        str = str3.concat("/");
                    }
                    screenState.setContent(str);
                }
                screenState.getLoading().setValue(Boolean.FALSE);
                return unit;
            case 2:
                // forward true opens the URL held in view; false opens the one in cancelled.
                IssueUiUtils.openInBrowser((Context) obj2, (String) (z ? obj : second));
                return unit;
            case 3:
                List orgs = (List) obj2;
                NavigationController nav = (NavigationController) obj;
                androidx.compose.runtime.MutableState showAddDialog = (androidx.compose.runtime.MutableState) second;
                int size = orgs.size();
                // forward wins over the list size. Otherwise exactly one org gives Single and zero
                // or two or more give List; for example, three orgs without forward reach the
                // add-dialog branch.
                int ordinal = (z ? OrgsEntryMode.MyOrgs : size == 1 ? OrgsEntryMode.Single : OrgsEntryMode.List).ordinal();
                if (ordinal == 0) {
                    nav.pushScreen(OrgsScreen.INSTANCE);
                } else if (ordinal == 1) {
                    // Opens the screen for the login of ac.o_2.w0 applied to the list, which is
                    // reached only when the list has one element.
                    nav.pushScreen(new OrgScreen(((Org) ac.o_2.w0(orgs)).getLogin()));
                } else if (ordinal == 2) {
                    showAddDialog.setValue(Boolean.TRUE);
                } else {
                    // Reached only when the ordinal is above 2.
                    throw new androidx.datastore.preferences.protobuf.e1_2(0);
                }
                return unit;
            default:
                String repository = (String) obj2;
                NavigationController nav2 = (NavigationController) obj;
                Issue issue = (Issue) second;
                // "owner/repo" split into its two parts
                List szChars = uc.m_2.c0(repository, new char[]{'/'}, 6);
                String owner = (String) szChars.get(0);
                // With a single part, repo is "", and the check below pushes nothing. For
                // "octo/hello" the owner is "octo" and the repo is "hello".
                String repo = 1 < szChars.size() ? (String) szChars.get(1) : "";
                if (owner.length() > 0 && repo.length() > 0) {
                    // forward is passed as the third IssueDetail argument, between owner and repo.
                    nav2.pushScreen(new IssueDetail(issue.getNumber(), owner, z, repo));
                }
                return unit;
        }
    }
}
