/*
 * Turns a list plus add and remove callbacks into a deferred composable call. It is rendered by
 * AvatarImage.avatarList or ProfileComposables.showFileLines, depending on which constructor was
 * used.
 */
package app.ui3;

import java.util.List;

import app.ui4.ProfileComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ListActionLambda2 implements Function2 {
    public final int $kind;
    public final List $lines;
    public final Function0 $onAdd;
    public final Function1 $onRemove;

    /**
     * Function0 before Function1 selects kind 1, the file-lines view. The trailing int is ignored.
     */
    public ListActionLambda2(List list, Function0 function0, Function1 function1, int n) {
        this.$kind = 1;
        this.$lines = list;
        this.$onAdd = function0;
        this.$onRemove = function1;
    }

    /**
     * Function1 before Function0 selects kind 0, which the default branch handles.
     */
    public ListActionLambda2(List list, Function1 function1, Function0 function0, int n) {
        this.$kind = 0;
        this.$lines = list;
        this.$onRemove = function1;
        this.$onAdd = function0;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int n = this.$kind;
        ((Integer) changed).getClass();
        switch (n) {
            default: {
                AvatarImage.avatarList(g2.s_2.M(1), (Composer) composer, this.$lines, this.$onAdd, this.$onRemove);
                break;
            }
            case 1: {
                // Passes the constant flag 433 instead of the 1 used by the list view.
                ProfileComposables.showFileLines(g2.s_2.M(433), (Composer) composer, this.$lines, this.$onAdd, this.$onRemove);
            }
        }
        return Unit.INSTANCE;
    }
}
