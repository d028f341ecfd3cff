/*
 * Builds a navigation callback that, when run, reads the current string from a Compose state and
 * pushes one of three screens for the stored owner and repo. The variant picks the screen: 0 an
 * upload-files screen, 1 a commits screen, anything else a file browser.
 */
package app.ui4;

import app.nav.Commits;
import app.nav.Files;
import app.nav.NavigationController;
import app.nav.UploadFilesScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CommentSubmitAction implements Function0 {

   public final int variant;
   public final NavigationController navigator;
   public final String owner;
   public final String repo;
   public final androidx.compose.runtime.MutableState state;


   public CommentSubmitAction(NavigationController controller, String owner, String repo, androidx.compose.runtime.MutableState mutableState, int i) {
      this.variant = i;
      this.navigator = controller;
      this.owner = owner;
      this.repo = repo;
      this.state = mutableState;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            // The state is read at call time, not at construction, so the screen gets whatever
            // value the state holds when the action fires.
            String value = (String) this.state.getValue();
            String owner = this.owner;
            String repo = this.repo;
            UploadFilesScreen uploadFilesScreen = new UploadFilesScreen(owner, repo, value, "");
            this.navigator.pushScreen(uploadFilesScreen);
            return Unit.INSTANCE;
         case 1:
            String value2 = (String) this.state.getValue();
            String owner2 = this.owner;
            String repo2 = this.repo;
            Commits commits = new Commits(owner2, repo2, value2, null, null, null, null, 120);
            this.navigator.pushScreen(commits);
            return Unit.INSTANCE;
         default:
            String value3 = (String) this.state.getValue();
            String owner3 = this.owner;
            String repo3 = this.repo;
            // Here the state value goes in the last argument and the empty string in the third,
            // the reverse of the upload-files case.
            Files fileScreen = new Files(owner3, repo3, "", value3);
            this.navigator.pushScreen(fileScreen);
            return Unit.INSTANCE;
      }
   }
}
