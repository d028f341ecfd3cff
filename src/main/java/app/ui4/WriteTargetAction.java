/*
 * Recomposes a commit dialog by passing every value captured at construction, plus the composer,
 * to DiscussionComponents.CommitDialog. It has a single behavior and no variant field.
 */
package app.ui4;

import com.pelbevex.data.WriteTarget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WriteTargetAction implements Function2 {

   public final String owner;
   public final String repo;
   public final WriteTarget target;
   public final String path;
   public final boolean busy;
   public final Function0 onConfirm;
   public final String message;
   public final Function0 onDismiss;
   public final Function0 onCancel;
   public final kotlin.jvm.functions.Function4 content;


   /**
    * The final int is not stored, so it has no effect on what the dialog receives.
    */
   public WriteTargetAction(String owner, String repo, WriteTarget writeTarget, String path, boolean busy, Function0 function0, String message, Function0 function02, Function0 function03, kotlin.jvm.functions.Function4 content, int i) {
      this.owner = owner;
      this.repo = repo;
      this.target = writeTarget;
      this.path = path;
      this.busy = busy;
      this.onConfirm = function0;
      this.message = message;
      this.onDismiss = function02;
      this.onCancel = function03;
      this.content = content;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
      ((Number) obj2).getClass();
      // The flags come from g2.s_2.M applied to a fixed constant, not from the incoming int, so
      // they are the same on every call.
      int flags = g2.s_2.M(113246209);
      DiscussionComponents.CommitDialog(this.owner, this.repo, this.target, this.path, this.busy, this.onConfirm, this.message, this.onDismiss, this.onCancel, this.content, composer, flags);
      return Unit.INSTANCE;
   }
}
