/*
 * Opens a workflow or sets a dialog flag held in a Boolean Compose state. The constructor with the
 * controller second builds a variant that opens the workflow when one is present and otherwise
 * sets the flag to true. The constructor with the state second builds one that clears the flag and
 * then opens the workflow.
 */
package app.ui4;

import app.nav.NavigationController;
import com.pelbevex.data.Workflow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WorkflowToggleAction implements Function0 {

   public final int variant;
   public final Workflow workflow;
   public final androidx.compose.runtime.MutableState dialogState;
   public final NavigationController navigator;
   public final String owner;
   public final String repo;


   public WorkflowToggleAction(Workflow workflow, NavigationController controller, String owner, String repo, androidx.compose.runtime.MutableState mutableState) {
      this.variant = 1;
      this.workflow = workflow;
      this.navigator = controller;
      this.owner = owner;
      this.repo = repo;
      this.dialogState = mutableState;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            // The flag is cleared before navigating, so the dialog is dismissed as the new screen
            // is pushed.
            this.dialogState.setValue(Boolean.FALSE);
            WorkflowNavigation.openWorkflow(this.workflow, this.navigator, this.owner, this.repo);
            return Unit.INSTANCE;
         default:
            Workflow workflow = this.workflow;
            // Only this variant checks for null; a null workflow sets the flag to true instead of
            // navigating.
            if (workflow != null) {
               WorkflowNavigation.openWorkflow(workflow, this.navigator, this.owner, this.repo);
               return Unit.INSTANCE;
            }
            this.dialogState.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
      }
   }

   public WorkflowToggleAction(Workflow workflow, androidx.compose.runtime.MutableState mutableState, NavigationController controller, String owner, String repo) {
      this.variant = 0;
      this.workflow = workflow;
      this.dialogState = mutableState;
      this.navigator = controller;
      this.owner = owner;
      this.repo = repo;
   }
}
