/*
 * Composable callback that re-renders one commit row. It stores every argument for
 * ProfileComposables.showCommitItem and forwards them all, with the Composer it receives, on each
 * invoke. The second invoke argument must be an Integer, but its value is not used.
 */
package app.ui4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposeSlots;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChunkedUpdateLambda implements Function2 {
    public final int index;
    public final String sha;
    public final String message;
    public final Modifier modifier;
    public final String author;
    public final Integer count;
    public final Function0 onClick;
    /**
     * Caller's changed bitmask. Invoke ORs in 1 before converting it, so a stored value of 4
     * reaches showCommitItem as changedFlags(5).
     */
    public final int changed;
    public final int flags;

    public ChunkedUpdateLambda(int index, String sha, String message, Modifier modifier, String author,
                               Integer count, Function0 onClick, int changed, int flags) {
        this.index = index;
        this.sha = sha;
        this.message = message;
        this.modifier = modifier;
        this.author = author;
        this.count = count;
        this.onClick = onClick;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        ProfileComposables.showCommitItem(index, sha, message, modifier, author, count, onClick, composer,
                ComposeSlots.changedFlags(changed | 1), flags);
        return Unit.INSTANCE;
    }
}
