/*
 * Computes initial values for a release editor from an optional Release and a RepoReleaseState,
 * passing each to g2.s_2.A. Variant 0 yields the target branch; other variants yield whether the
 * release is the one recorded in repoReleaseState.
 */
package app.ui4;

import com.pelbevex.data.Release;

public final class ReleaseBranchState implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final Release release;
    public final RepoReleaseState repoReleaseState;

    public ReleaseBranchState(Release release, RepoReleaseState repoReleaseState, int variant) {
        this.variant = variant;
        this.release = release;
        this.repoReleaseState = repoReleaseState;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        boolean isCurrent = true;
        RepoReleaseState repoReleaseState = this.repoReleaseState;
        Release release = this.release;
        switch (variant) {
            case 0:
                String str = null;
                if (release != null) {
                    str = release.getTargetCommitish();
                }
                // Without a release target the repository's default branch is used
                return g2.s_2.A(str != null ? str : repoReleaseState.repo.getDefaultBranch());
            default:
                // A null release counts as current. Otherwise releaseId must be non-null and equal
                // to the release id: 42 against 42 gives true, while a null releaseId, or 41
                // against 42, gives false.
                if (release != null) {
                    Long releaseId = repoReleaseState.releaseId;
                    long id = release.getId();
                    if (releaseId == null || releaseId.longValue() != id) {
                        isCurrent = false;
                    }
                }
                return g2.s_2.A(Boolean.valueOf(isCurrent));
        }
    }
}
