package app.ui4;

import com.pelbevex.data.GitHubStarList;
import com.pelbevex.data.Repo;
import com.pelbevex.data.StarListAccount;
import com.pelbevex.data.UserListRepository;

import java.util.ArrayList;

/**
 * Draws one row of a lazy list of starred repositories, selected by the row index argument.
 */
public final class StarListRepoContent implements mc.g_2 {
    public final ArrayList repositories;
    public final boolean isLoading;
    public final boolean showList;
    public final xc.y_2 listState;
    public final g2.d1_2 state;
    public final String query;
    public final g2.e1_2 selected;
    public final GitHubStarList starList;
    public final PagingState navigator;
    public final g2.e1_2 filter;
    public final StarListAccount account;
    public final g2.e1_2 starredState;
    public final g2.e1_2 loadingState;

    public StarListRepoContent(ArrayList arrayList, boolean isLoading, boolean showList, xc.y_2 scope, g2.d1_2 state, String query, g2.e1_2 selected, GitHubStarList starList, PagingState navigator, g2.e1_2 filter, StarListAccount account, g2.e1_2 starredState, g2.e1_2 loadingState) {
        this.repositories = arrayList;
        this.isLoading = isLoading;
        this.showList = showList;
        this.listState = scope;
        this.state = state;
        this.query = query;
        this.selected = selected;
        this.starList = starList;
        this.navigator = navigator;
        this.filter = filter;
        this.account = account;
        this.starredState = starredState;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        mc.a_2 onClick;
        k1.b_2 itemScope = (k1.b_2) obj;
        int intValue = ((Number) obj2).intValue();
        g2.i0_2 composer = (g2.i0_2) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // When the caller gave no flags for the item scope or the index, they are worked out here:
        // 4 or 32 if the value changed, 2 or 16 if not.
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.f(itemScope) ? 4 : 2;
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= composer.d(intValue) ? 32 : 16;
        }
        // Skip is allowed only when the masked bits (147) equal 146, meaning no input changed.
        if (!composer.R(intValue2 & 1, (intValue2 & 147) != 146)) {
            composer.U();
            return zb.z_2.a;
        }
        UserListRepository repository = (UserListRepository) this.repositories.get(intValue);
        composer.b0(1040615341);
        Repo repo = repository.getRepo();
        // Row is enabled only while no filter is set and nothing is loading.
        boolean z = !StarListBatch.isSet(this.filter) && !this.isLoading;
        if (this.showList) {
            composer.b0(1040792784);
            boolean changed = composer.g(this.isLoading) | composer.h(this.listState) | composer.f(this.state) | composer.f(this.query) | composer.f(this.selected) | composer.f(this.starList) | composer.h(this.navigator) | composer.h(repository);
            // Reuse the remembered click action unless one of its inputs changed
            Object remembered = composer.O();
            // A new click action is built when any captured input differs or nothing is stored
            // yet, so a stale action never keeps old state.
            if (changed || remembered == g2.m_2.a) {
                remembered = new StarListSyncAction(this.account, repository, this.starList, this.isLoading, this.listState, this.filter, this.starredState, this.navigator, this.state, this.query, this.loadingState, this.selected);
                composer.m0(remembered);
            }
            onClick = (mc.a_2) remembered;
            composer.p(false);
        } else {
            composer.b0(1040983402);
            composer.p(false);
            // With the list hidden the row gets no click handler, but the group is still opened
            // and closed so group structure stays balanced.
            onClick = null;
        }
        ProfileComposables.RepoListItem(repo, z, onClick, composer, 0);
        composer.p(false);
        return zb.z_2.a;
    }
}
