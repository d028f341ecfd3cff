/*
 * Opens one of three screens about a pull request for the stored owner and repo, chosen by
 * variant: 0 the issue detail, 1 the checks for the head commit, anything else the changed files.
 */
package app.ui4;

import app.nav.IssueDetail;
import app.nav.NavigationController;
import app.nav.PullFiles;
import app.nav.PullChecks;
import com.pelbevex.data.Pull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PullDetailAction implements Function0 {

   public final int variant;
   public final NavigationController navigator;
   public final String owner;
   public final String repo;
   public final Pull pull;


   public PullDetailAction(NavigationController controller, String owner, String repo, Pull pull, int i) {
      this.variant = i;
      this.navigator = controller;
      this.owner = owner;
      this.repo = repo;
      this.pull = pull;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            int number = this.pull.getNumber();
            String owner = this.owner;
            String repo = this.repo;
            // The pull number comes first, true is passed in the third position, and the repo
            // comes last. Each screen constructor here takes its arguments in its own order.
            IssueDetail issueDetail = new IssueDetail(number, owner, true, repo);
            this.navigator.pushScreen(issueDetail);
            return Unit.INSTANCE;
         case 1:
            Pull pull = this.pull;
            int number2 = pull.getNumber();
            // The checks screen is keyed by the head commit SHA, read from the pull at call time,
            // together with the pull number.
            String sha = pull.getHead().getSha();
            String owner2 = this.owner;
            String repo2 = this.repo;
            PullChecks pullHeadScreen = new PullChecks(owner2, number2, repo2, sha);
            this.navigator.pushScreen(pullHeadScreen);
            return Unit.INSTANCE;
         default:
            int number3 = this.pull.getNumber();
            String owner3 = this.owner;
            String repo3 = this.repo;
            PullFiles pullFiles = new PullFiles(owner3, repo3, number3);
            this.navigator.pushScreen(pullFiles);
            return Unit.INSTANCE;
      }
   }
}
