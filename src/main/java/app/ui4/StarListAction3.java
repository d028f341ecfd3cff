/*
 * Recomposes either a star-list view or a release section by forwarding stored values to
 * DiscussionComponents. The first constructor always sets variant 2 and stores owner, repo,
 * release and a list, which the default branch draws with releaseSection. The second constructor
 * takes its variant from the last argument and stores a paged source, a star list, an account and
 * two callbacks, which variants 0 and 1 both draw with showStarList. Fields are typed Object and
 * cast in each branch according to what the matching constructor stored.
 */
package app.ui4;

import app.nav.PagedSource;
import com.pelbevex.data.GitHubStarList;
import com.pelbevex.data.Release;
import com.pelbevex.data.StarListAccount;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StarListAction3 implements Function2 {

   public final int variant;
   /**
    * Holds the owner string from the first constructor or the paged source from the second. The
    * same pairing applies to subject, detail and extra.
    */
   public final Object source;
   public final Object subject;
   public final Object detail;
   public final boolean firstFlag;
   public final boolean secondFlag;
   public final Object extra;
   public final Function0 onAction;
   public final int changed;


   public StarListAction3(String owner, String repo, Release release, boolean firstFlag, boolean secondFlag, List list, Function0 function0, int i) {
      this.variant = 2;
      this.source = owner;
      this.subject = repo;
      this.detail = release;
      this.firstFlag = firstFlag;
      this.secondFlag = secondFlag;
      this.extra = list;
      this.onAction = function0;
      this.changed = i;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      switch (this.variant) {
         case 0:
            ((Number) obj2).intValue();
            PagedSource pagedSource = (PagedSource) this.source;
            GitHubStarList gitHubStarList = (GitHubStarList) this.subject;
            StarListAccount starListAccount = (StarListAccount) this.detail;
            // The second callback lives in extra and the first in onAction, and showStarList
            // receives them in that order after the account.
            Function0 secondAction = (Function0) this.extra;
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
            int flags = g2.s_2.M(this.changed | 1);
            Function0 firstAction = this.onAction;
            DiscussionComponents.showStarList(pagedSource, gitHubStarList, this.firstFlag, this.secondFlag, starListAccount, firstAction, secondAction, composer, flags);
            return Unit.INSTANCE;
         case 1:
            ((Number) obj2).intValue();
            PagedSource pagedSource2 = (PagedSource) this.source;
            GitHubStarList gitHubStarList2 = (GitHubStarList) this.subject;
            StarListAccount starListAccount2 = (StarListAccount) this.detail;
            Function0 secondAction2 = (Function0) this.extra;
            androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
            int flags2 = g2.s_2.M(this.changed | 1);
            Function0 firstAction2 = this.onAction;
            DiscussionComponents.showStarList(pagedSource2, gitHubStarList2, this.firstFlag, this.secondFlag, starListAccount2, firstAction2, secondAction2, composer2, flags2);
            return Unit.INSTANCE;
         // This branch casts source to String, so it works only with values stored by the first
         // constructor. A second-constructor instance given variant 2 would fail that cast.
         default:
            ((Number) obj2).intValue();
            String owner = (String) this.source;
            String repo = (String) this.subject;
            Release release = (Release) this.detail;
            List list = (List) this.extra;
            androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
            int flags3 = g2.s_2.M(this.changed | 1);
            Function0 action = this.onAction;
            DiscussionComponents.releaseSection(owner, repo, release, this.firstFlag, this.secondFlag, list, action, composer3, flags3);
            return Unit.INSTANCE;
      }
   }

   /**
    * The ninth argument picks the variant and the eighth becomes the changed mask. Pass 0 or 1 so
    * that invoke reaches showStarList.
    */
   public StarListAction3(PagedSource pagedSource, GitHubStarList gitHubStarList, boolean firstFlag, boolean secondFlag, StarListAccount starListAccount, Function0 function0, Function0 function04, int i, int i2) {
      this.variant = i2;
      this.source = pagedSource;
      this.subject = gitHubStarList;
      this.firstFlag = firstFlag;
      this.secondFlag = secondFlag;
      this.detail = starListAccount;
      this.onAction = function0;
      this.extra = function04;
      this.changed = i;
   }
}
