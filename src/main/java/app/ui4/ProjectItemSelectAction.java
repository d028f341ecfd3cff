/*
 * Stores a fixed project item into a Compose state when run, making that item the state's current
 * value. Both variants do the same thing.
 */
package app.ui4;

import com.pelbevex.data.ProjectItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProjectItemSelectAction implements Function0 {

   public final int variant;
   public final ProjectItem item;
   public final androidx.compose.runtime.MutableState selectedState;


   public ProjectItemSelectAction(ProjectItem projectItem, androidx.compose.runtime.MutableState mutableState, int i) {
      this.variant = i;
      this.item = projectItem;
      this.selectedState = mutableState;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            ProjectItem projectItem = this.item;
            // Writing through setValue is what lets readers of this state recompose with the
            // selected item.
            this.selectedState.setValue(projectItem);
            return Unit.INSTANCE;
         default:
            ProjectItem item = this.item;
            this.selectedState.setValue(item);
            return Unit.INSTANCE;
      }
   }
}
