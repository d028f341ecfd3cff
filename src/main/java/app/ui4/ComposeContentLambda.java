/*
 * A composable lambda that calls RepoRefContent.Content again with its captured id, owner, repo,
 * ref, enabled flag and content callback, using its first argument as the Composer; the second
 * argument is not read.
 */
package app.ui4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    public final int id;
    public final String owner;
    public final String repo;
    public final String ref;
    public final boolean enabled;
    public final Function0 content;
    public final int changed;
    public final int extraBits;

    public ComposeContentLambda(int id, String owner, String repo, String ref, boolean enabled, Function0 content, int changed, int extraBits) {
        this.id = id;
        this.owner = owner;
        this.repo = repo;
        this.ref = ref;
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
        this.extraBits = extraBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Bit 0 of changed is forced on before the value passes through g2.s_2.M, while extraBits
        // goes through untouched as the final argument.
        int changedFlags = g2.s_2.M(this.changed | 1);
        RepoRefContent.Content(this.id, this.owner, this.repo, this.ref, this.enabled, this.content, composer, changedFlags, this.extraBits);
        return Unit.INSTANCE;
    }
}
