/*
 * Click handler that stores one captured FavoriteRepo into favoriteState.
 */
package app.ui4;

import com.pelbevex.data.FavoriteRepo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class SetFavoriteRepoAction implements Function0 {
    public final int kind;
    public final FavoriteRepo $repo;
    public final MutableState $favoriteState;

    public SetFavoriteRepoAction(FavoriteRepo favoriteRepo, MutableState favoriteState, int kind) {
        this.kind = kind;
        this.$repo = favoriteRepo;
        this.$favoriteState = favoriteState;
    }

    @Override
    public final Object invoke() {
        // Both branches write the same value, so kind has no effect on what is stored.
        switch (this.kind) {
            case 0:
                this.$favoriteState.setValue(this.$repo);
                break;
            default:
                this.$favoriteState.setValue(this.$repo);
                break;
        }
        return Unit.INSTANCE;
    }
}
