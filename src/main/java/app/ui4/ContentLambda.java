/*
 * Compose content callback that, when invoked with a Composer and a changed-flags integer, draws
 * RowKt.row for the captured owner, repo, id and path. The flags argument is only type-checked;
 * the change bits passed on come from ComposeSlots.getChangedBits(1).
 */
package app.ui4;

import androidx.compose.runtime.Composer;
import g2.ComposeSlots;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ContentLambda implements Function2 {

    public final String owner;

    public final String repo;

    public final long id;

    public final String path;

    public ContentLambda(int i8, long j8, String str, String str2, String str3) {
        this.owner = str;
        this.repo = str2;
        this.id = j8;
        this.path = str3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int iChanged = ComposeSlots.getChangedBits(1);
        RowKt.row(this.owner, this.repo, this.id, this.path, composer, iChanged);
        return Unit.INSTANCE;
    }
}
