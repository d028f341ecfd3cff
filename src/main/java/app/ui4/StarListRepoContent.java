/*
 * Renders one repository row of a star list in a lazy list. invoke takes the UserListRepository at
 * the row index and draws its Repo with ProfileComposables.RepoListItem. Only when showList is
 * true does it attach a remembered StarListSyncAction, which captures the account, the star list,
 * the shared states and the paging object. The row is enabled only when filter is not set and
 * isLoading is false.
 */
package app.ui4;

import com.pelbevex.data.GitHubStarList;
import com.pelbevex.data.Repo;
import com.pelbevex.data.StarListAccount;
import com.pelbevex.data.UserListRepository;

import java.util.ArrayList;

public final class StarListRepoContent implements kotlin.jvm.functions.Function4 {
    public final ArrayList repositories;
    public final boolean isLoading;
    public final boolean showList;
    public final kotlinx.coroutines.CoroutineScope listState;
    public final androidx.compose.runtime.MutableLongState state;
    public final String query;
    public final androidx.compose.runtime.MutableState selected;
    public final GitHubStarList starList;
    /**
     * Passed into StarListSyncAction and compared by reference through changedInstance.
     */
    public final PagingState navigator;
    public final androidx.compose.runtime.MutableState filter;
    public final StarListAccount account;
    public final androidx.compose.runtime.MutableState starredState;
    public final androidx.compose.runtime.MutableState loadingState;

    public StarListRepoContent(ArrayList arrayList, boolean isLoading, boolean showList, kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableLongState state, String query, androidx.compose.runtime.MutableState selected, GitHubStarList starList, PagingState navigator, androidx.compose.runtime.MutableState filter, StarListAccount account, androidx.compose.runtime.MutableState starredState, androidx.compose.runtime.MutableState loadingState) {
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
        kotlin.jvm.functions.Function0 onClick;
        androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // Mask 6 holds the scope's change bits and mask 48 the index's; each is filled from
        // composer.changed when the caller left it zero.
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.changed(itemScope) ? 4 : 2;
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= composer.changed(intValue) ? 32 : 16;
        }
        if (!composer.shouldExecute((intValue2 & 147) != 146, intValue2 & 1)) {
            composer.skipToGroupEnd();
            return zb.z_2.a;
        }
        UserListRepository repository = (UserListRepository) this.repositories.get(intValue);
        composer.startReplaceGroup(1040615341);
        Repo repo = repository.getRepo();
        // Enablement reads filter, not loadingState; loadingState only reaches the sync action.
        boolean z = !StarListBatch.isSet(this.filter) && !this.isLoading;
        if (this.showList) {
            // Each branch opens a replace group with its own key, so the composer keeps the
            // with-action and without-action layouts apart. The else branch opens an empty group
            // for the same reason.
            composer.startReplaceGroup(1040792784);
            // Plain values use changed, while the scope, the paging object and the repository use
            // changedInstance, which compares references. Changing only account, filter,
            // starredState or loadingState keeps the earlier action with the values it captured.
            boolean changed = composer.changed(this.isLoading) | composer.changedInstance(this.listState) | composer.changed(this.state) | composer.changed(this.query) | composer.changed(this.selected) | composer.changed(this.starList) | composer.changedInstance(this.navigator) | composer.changedInstance(repository);
            // Reuse the remembered click action unless one of its inputs changed
            Object remembered = composer.rememberedValue();
            if (changed || remembered == g2.m_2.a) {
                remembered = new StarListSyncAction(this.account, repository, this.starList, this.isLoading, this.listState, this.filter, this.starredState, this.navigator, this.state, this.query, this.loadingState, this.selected);
                composer.updateRememberedValue(remembered);
            }
            onClick = (kotlin.jvm.functions.Function0) remembered;
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(1040983402);
            composer.endReplaceGroup();
            // With showList false the row gets a null click action.
            onClick = null;
        }
        ProfileComposables.RepoListItem(repo, z, onClick, composer, 0);
        composer.endReplaceGroup();
        return zb.z_2.a;
    }
}
