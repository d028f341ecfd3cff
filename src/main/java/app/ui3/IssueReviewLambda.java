/*
 * Defers one of two composable calls until Compose invokes it with a Composer:
 * AvatarImage.avatarActions for kind 0 or ReviewDialogs.showReviewDialog for kind 1. The
 * constructor used sets $kind. Fields typed Object or Function hold different types per kind, so
 * invoke casts them back to match. Both branches end in one shared Unit return.
 */
package app.ui3;

import com.pelbevex.data.Issue;
import com.pelbevex.data.Pull;

import app.ui4.ReviewDialogs;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class IssueReviewLambda implements Function2 {
    public final int $changed;
    public final Function $content;
    /**
     * $issue and $pull carry a Function1 and a Modifier for kind 0, but an Issue and a Pull for
     * kind 1. Likewise, $content is a Function2 for kind 0 and a Function0 for kind 1.
     */
    public final Object $issue;
    public final Function0 $onClick;
    public final Object $pull;
    public final String $branch;
    public final String $ownerName;
    public final String $repoName;
    public final int $kind;
    public final int $number;

    /**
     * Here $number receives the flags value that invoke ORs with 1, and $changed the second int,
     * which is forwarded unchanged.
     */
    public IssueReviewLambda(String str, Function1 onChange, String str2, androidx.compose.ui.Modifier modifier, String str3, Function0 function0, Function2 function2, int i, int i2) {
        this.$kind = 0;
        this.$repoName = str;
        this.$issue = onChange;
        this.$ownerName = str2;
        this.$pull = modifier;
        this.$branch = str3;
        this.$onClick = function0;
        this.$content = function2;
        this.$number = i;
        this.$changed = i2;
    }

    /**
     * Here $number is a plain argument to the dialog, and $changed holds the flags value.
     */
    public IssueReviewLambda(String str, String str2, String str3, int i, Issue issue, Pull pull, Function0 function0, Function0 function02, int i2) {
        this.$kind = 1;
        this.$repoName = str;
        this.$ownerName = str2;
        this.$branch = str3;
        this.$number = i;
        this.$issue = issue;
        this.$pull = pull;
        this.$onClick = function0;
        this.$content = function02;
        this.$changed = i2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch ($kind) {
            case 0: {
                Function1 function1 = (Function1) this.$issue;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.$pull;
                Function2 function2 = (Function2) this.$content;
                Composer currentComposer = (Composer) composer;
                ((Number) changed).intValue();
                // The flags come from $number | 1 (4 becomes 5) and then go through M. $changed is
                // forwarded as the last argument.
                AvatarImage.avatarActions(this.$repoName, function1, this.$ownerName, modifier, this.$branch, this.$onClick, function2, currentComposer, g2.s_2.M(this.$number | 1), this.$changed);
                break;
            }
            default: {
                Issue issue = (Issue) this.$issue;
                Pull pull = (Pull) this.$pull;
                Function0 function0 = (Function0) this.$content;
                Composer currentComposer = (Composer) composer;
                ((Number) changed).intValue();
                // The roles are swapped from kind 0: $changed | 1 is the flags value and $number a
                // regular argument.
                ReviewDialogs.showReviewDialog(this.$repoName, this.$ownerName, this.$branch, this.$number, issue, pull, this.$onClick, function0, currentComposer, g2.s_2.M(this.$changed | 1));
                break;
            }
        }
        // Reached by both branches, so a failed cast above ends the call before this return.
        return Unit.INSTANCE;
    }
}
