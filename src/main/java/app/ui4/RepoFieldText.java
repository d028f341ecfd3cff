/*
 * Returns one repo field, wrapped by g2.s_2.A and chosen by kind. Kind 0 and any kind outside 1 to
 * 4 give the description, 1 the homepage, 2 the topics passed through ac.o_2.C0 with ", ", 3 the
 * default branch and 4 the name.
 */
package app.ui4;

import com.pelbevex.data.Repo;
import kotlin.jvm.functions.Function0;

public final class RepoFieldText implements Function0 {
    public final int kind;
    public final Repo repo;

    public RepoFieldText(Repo repo, int kind) {
        this.kind = kind;
        this.repo = repo;
    }

    @Override // mc.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String description = this.repo.getDescription();
                // A null description or homepage becomes "", so for those kinds g2.s_2.A never
                // receives null. The branch and name fields are passed as returned.
                return g2.s_2.A(description == null ? "" : description);
            case 1:
                String homepage = this.repo.getHomepage();
                return g2.s_2.A(homepage == null ? "" : homepage);
            case 2:
                return g2.s_2.A(ac.o_2.C0(this.repo.getTopics(), ", ", null, null, null, 62));
            case 3:
                return g2.s_2.A(this.repo.getDefaultBranch());
            case 4:
                return g2.s_2.A(this.repo.getName());
            default:
                String description2 = this.repo.getDescription();
                return g2.s_2.A(description2 == null ? "" : description2);
        }
    }
}
