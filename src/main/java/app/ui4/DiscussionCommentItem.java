package app.ui4;

import android.content.Context;

import app.nav.Api2;
import app.nav.NavigationController;
import app.nav.TaskRunner;
import app.theme.ThemeColors;
import com.pelbevex.data.Discussion;
import com.pelbevex.data.DiscussionComment;

import java.util.List;

/**
 * Draws one discussion comment per lazy-list index, forwarding all captured discussion state to
 * the shared item composable.
 */
public final class DiscussionCommentItem implements mc.g_2 {
    public final List comments;
    public final Discussion discussion;
    public final ThemeColors settings;
    public final boolean isLocked;
    public final boolean isPinned;
    public final Api2 host;
    public final g2.e1_2 draft;
    public final Context context;
    public final NavigationController navigator;
    public final String owner;
    public final String repo;
    public final TaskRunner onReply;
    public final g2.e1_2 replyText;
    public final g2.e1_2 editing;
    public final v2.w_2 reactions;
    public final v2.w_2 reactionsState;
    public final g2.e1_2 expandedState;
    public final g2.e1_2 visibleState;

    public DiscussionCommentItem(List list, Discussion discussion, ThemeColors settings, boolean isLocked, boolean isPinned, Api2 host, g2.e1_2 draft, Context context, NavigationController navigator, String owner, String repo, TaskRunner onReply, g2.e1_2 replyText, g2.e1_2 editing, v2.w_2 reactions, v2.w_2 reactionsState, g2.e1_2 expandedState, g2.e1_2 visibleState) {
        this.comments = list;
        this.discussion = discussion;
        this.settings = settings;
        this.isLocked = isLocked;
        this.isPinned = isPinned;
        this.host = host;
        this.draft = draft;
        this.context = context;
        this.navigator = navigator;
        this.owner = owner;
        this.repo = repo;
        this.onReply = onReply;
        this.replyText = replyText;
        this.editing = editing;
        this.reactions = reactions;
        this.reactionsState = reactionsState;
        this.expandedState = expandedState;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        k1.b_2 itemScope = (k1.b_2) obj;
        int intValue = ((Number) obj2).intValue();
        g2.i0_2 composer = (g2.i0_2) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // Change bits for the item scope and index are worked out here only when the caller did
        // not supply them.
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.f(itemScope) ? 4 : 2;
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= composer.d(intValue) ? 32 : 16;
        }
        if (!composer.R(intValue2 & 1, (intValue2 & 147) != 146)) {
            composer.U();
            return zb.z_2.a;
        }
        // The index comes from the list framework, so it must stay below comments.size() or get()
        // throws.
        DiscussionComment comment = (DiscussionComment) this.comments.get(intValue);
        composer.b0(-1245695577);
        // Adds a 24 start padding to the comment; mask 14 leaves the other three sides at their
        // default values.
        x2.q_2 modifier = i1.d_2.C(x2.n_2.a, 24, 0.0f, 0.0f, 0.0f, 14);
        // 432 is the changed-flags mask for the fixed arguments; the false argument is passed as a
        // constant.
        ProfileComposables.DiscussionCommentItem(this.discussion, this.settings, this.isLocked, this.isPinned, this.host, this.draft, this.context, this.navigator, this.owner, this.repo, this.onReply, this.replyText, this.editing, this.reactions, this.reactionsState, this.expandedState, this.visibleState, comment, false, modifier, composer, 432, 0);
        composer.p(false);
        return zb.z_2.a;
    }
}
