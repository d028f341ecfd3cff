/*
 * Navigates from a workflow when run. The constructor that begins with the workflow opens it
 * through WorkflowNavigation.openWorkflow. The constructor that begins with the controller pushes
 * a file view of the workflow's path.
 */
package app.ui4;

import app.nav.FileView;
import app.nav.NavigationController;
import com.pelbevex.data.Workflow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WorkflowPathAction implements Function0 {

   public final int variant;
   public final Workflow workflow;
   public final NavigationController navigator;
   public final String owner;
   public final String repo;


   /**
    * Argument order decides the behavior: putting the workflow first sets variant 0.
    */
   public WorkflowPathAction(Workflow workflow, NavigationController controller, String owner, String repo) {
      this.variant = 0;
      this.workflow = workflow;
      this.navigator = controller;
      this.owner = owner;
      this.repo = repo;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            WorkflowNavigation.openWorkflow(this.workflow, this.navigator, this.owner, this.repo);
            return Unit.INSTANCE;
         default:
            String path = this.workflow.getPath();
            // The file view gets owner, repo and the path read from the workflow at call time,
            // with null for its last two arguments.
            FileView fileView = new FileView(this.owner, this.repo, path, null, null);
            this.navigator.pushScreen(fileView);
            return Unit.INSTANCE;
      }
   }

   /**
    * Putting the controller first sets variant 1, which opens the file view.
    */
   public WorkflowPathAction(NavigationController controller, String owner, String repo, Workflow workflow) {
      this.variant = 1;
      this.navigator = controller;
      this.owner = owner;
      this.repo = repo;
      this.workflow = workflow;
   }
}
