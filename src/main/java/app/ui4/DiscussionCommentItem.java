/*
 * Renders one row of a lazy list of discussion comments. invoke receives the item scope, the row
 * index, the composer and the change bits, and looks up the comment at that index in comments. It
 * then hands that comment, together with every captured setting and state holder, to
 * ProfileComposables.DiscussionCommentItem. Every row drawn by one instance receives the same
 * draft, replyText, editing, reaction, expanded and visible state objects.
 */
package app.ui4;

import android.content.Context;

import app.nav.Api2;
import app.nav.NavigationController;
import app.nav.TaskRunner;
import app.theme.ThemeColors;
import com.pelbevex.data.Discussion;
import com.pelbevex.data.DiscussionComment;

import java.util.List;

public final class DiscussionCommentItem implements kotlin.jvm.functions.Function4 {
    /**
     * Indexed by the row position passed to invoke; a position outside the list makes get throw
     * IndexOutOfBoundsException.
     */
    public final List comments;
    public final Discussion discussion;
    public final ThemeColors settings;
    public final boolean isLocked;
    public final boolean isPinned;
    public final Api2 host;
    public final androidx.compose.runtime.MutableState draft;
    public final Context context;
    public final NavigationController navigator;
    public final String owner;
    public final String repo;
    public final TaskRunner onReply;
    public final androidx.compose.runtime.MutableState replyText;
    public final androidx.compose.runtime.MutableState editing;
    public final androidx.compose.runtime.snapshots.SnapshotStateMap reactions;
    public final androidx.compose.runtime.snapshots.SnapshotStateMap reactionsState;
    public final androidx.compose.runtime.MutableState expandedState;
    public final androidx.compose.runtime.MutableState visibleState;

    public DiscussionCommentItem(List list, Discussion discussion, ThemeColors settings, boolean isLocked, boolean isPinned, Api2 host, androidx.compose.runtime.MutableState draft, Context context, NavigationController navigator, String owner, String repo, TaskRunner onReply, androidx.compose.runtime.MutableState replyText, androidx.compose.runtime.MutableState editing, androidx.compose.runtime.snapshots.SnapshotStateMap reactions, androidx.compose.runtime.snapshots.SnapshotStateMap reactionsState, androidx.compose.runtime.MutableState expandedState, androidx.compose.runtime.MutableState visibleState) {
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
        androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // The scope's change bits sit under mask 6 and the index's under mask 48. When the caller
        // left them zero, composer.changed fills them: 4 or 32 if the input changed, 2 or 16 if it
        // did not.
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.changed(itemScope) ? 4 : 2;
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= composer.changed(intValue) ? 32 : 16;
        }
        // The first argument is false only when the bits under mask 147 equal 146, meaning both
        // inputs are unchanged, bit 128 is set and bit 1 is clear. Example: incoming 0 with
        // nothing changed becomes 2 | 16 = 18, and 18 & 147 = 18, which is not 146, so the row is
        // still composed.
        if (!composer.shouldExecute((intValue2 & 147) != 146, intValue2 & 1)) {
            composer.skipToGroupEnd();
            return zb.z_2.a;
        }
        DiscussionComment comment = (DiscussionComment) this.comments.get(intValue);
        // The fixed key groups this row's composition; it must be closed by the endReplaceGroup
        // call below before returning.
        composer.startReplaceGroup(-1245695577);
        androidx.compose.ui.Modifier modifier = i1.d_2.C(x2.n_2.a, 24, 0.0f, 0.0f, 0.0f, 14);
        // The looked-up comment comes after the shared state, followed by false, the modifier
        // built just above and the flag value 432.
        ProfileComposables.DiscussionCommentItem(this.discussion, this.settings, this.isLocked, this.isPinned, this.host, this.draft, this.context, this.navigator, this.owner, this.repo, this.onReply, this.replyText, this.editing, this.reactions, this.reactionsState, this.expandedState, this.visibleState, comment, false, modifier, composer, 432, 0);
        composer.endReplaceGroup();
        return zb.z_2.a;
    }
}
