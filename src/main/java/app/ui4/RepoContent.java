/*
 * A composable lambda that shows the star-list dialog for one repository, using the callback
 * captured at construction. Every selector value calls ProfileComposables.showStarListDialog with
 * the same arguments. The changed flags passed on are always derived from the fixed value 49
 * rather than from invoke's second argument.
 */
package app.ui4;

import com.pelbevex.data.Repo;

public final class RepoContent implements kotlin.jvm.functions.Function2 {
    public final int title;
    public final Repo repo;
    public final kotlin.jvm.functions.Function0 callback;

    public RepoContent(Repo repo, kotlin.jvm.functions.Function0 callback, int changed, int selector) {
        this.title = selector;
        this.repo = repo;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int updatedChanged = g2.s_2.M(49);
        // All three branches are identical, so the selector has no effect on what is shown.
        switch (this.title) {
            case 0:
                ProfileComposables.showStarListDialog(this.repo, this.callback, composer, updatedChanged);
                return zb.z_2.a;
            case 1:
                ProfileComposables.showStarListDialog(this.repo, this.callback, composer, updatedChanged);
                return zb.z_2.a;
            default:
                ProfileComposables.showStarListDialog(this.repo, this.callback, composer, updatedChanged);
                return zb.z_2.a;
        }
    }
}
