/*
 * Four unrelated actions share this class, and the four Object fields hold different types
 * depending on the selector. Selector 0 removes a repository from a local star list and returns
 * the store's result. Selector 1 downloads an artifact as a zip file, 2 pushes a discussion detail
 * screen, and any other value opens a project item. Arguments whose types do not fit the selector
 * only fail, with ClassCastException, when invoke runs.
 */
package app.ui4;

import android.content.Context;

import com.pelbevex.data.Artifact;
import com.pelbevex.data.Discussion;
import com.pelbevex.data.ListedRepository;
import com.pelbevex.data.LocalStarList;
import com.pelbevex.data.LocalStarListsStore;
import com.pelbevex.data.ProjectItem;
import com.pelbevex.data.StarListAccount;

import app.nav.DiscussionDetail;
import app.nav.NavigationController;
import app.ui3.AvatarImage;

public final class StarListActionCallback implements kotlin.jvm.functions.Function0 {
    public final int title;
    public final Object storeOrContext;
    public final Object accountOrName;
    public final Object listOrOwner;
    public final Object repoOrArtifact;

    public StarListActionCallback(Object first, Object second, Object third, Object fourth, int selector) {
        this.title = selector;
        this.storeOrContext = first;
        this.accountOrName = second;
        this.listOrOwner = third;
        this.repoOrArtifact = fourth;
    }

    @Override
    public final Object invoke() {
        switch (this.title) {
            case 0:
                return ((LocalStarListsStore) this.storeOrContext).removeRepository((StarListAccount) this.accountOrName, ((LocalStarList) this.listOrOwner).getId(), ((ListedRepository) this.repoOrArtifact).getId());
            case 1:
                Context context = (Context) this.storeOrContext;
                String nameStr = (String) this.accountOrName;
                String nameStr2 = (String) this.listOrOwner;
                Artifact artifact = (Artifact) this.repoOrArtifact;
                // The download URL is built from the owner and repository names held in the second
                // and third fields, the GitHub REST API artifacts path, and the artifact id with a
                // zip suffix. The saved file name is the artifact name plus .zip.
                String urlStr = a1.p0_2.d(artifact.getId(), "/zip", w.r_2.i("https://api.github.com/repos/", nameStr, "/", nameStr2, "/actions/artifacts/"));
                AvatarImage.downloadFile(context, urlStr, a1.p0_2.f(artifact.getName(), ".zip"), true, "application/zip");
                return zb.z_2.a;
            case 2:
                ((NavigationController) this.storeOrContext).pushScreen(new DiscussionDetail((String) this.accountOrName, (String) this.listOrOwner, ((Discussion) this.repoOrArtifact).getNumber()));
                return zb.z_2.a;
            default:
                // This branch reads the fields in a different order. The navigator is in the
                // second field, the context in the third, the state in the fourth and the project
                // item in the first.
                ProfileComposables.openProjectItem((NavigationController) this.accountOrName, (Context) this.listOrOwner, (androidx.compose.runtime.MutableState) this.repoOrArtifact, (ProjectItem) this.storeOrContext);
                return zb.z_2.a;
        }
    }
}
