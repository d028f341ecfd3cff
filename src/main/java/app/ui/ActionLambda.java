/*
 * Bundles three no-argument callbacks that share one ListConfig, and kind picks which one runs.
 * Kind 0 and any other value clear the config, while kind 1 resumes the config's continuation with
 * ActionPerformed.
 */
package app.ui;

import async.CancellableContinuation;
import base.Unit;
import functions.Function0;

public final class ActionLambda implements Function0 {
   public final int kind;
   public final ListConfig config;

   public ActionLambda(ListConfig config, int kind) {
      this.kind = kind;
      this.config = config;
   }

   public final Object invoke() {
      Object result;
      // Only kind 0 returns Boolean.TRUE; kind 1 and the default branch both return Unit.INSTANCE.
      switch (this.kind) {
         case 0:
            this.config.clear();
            result = Boolean.TRUE;
            break;
         case 1:
            CancellableContinuation continuation = this.config.continuation;
            // The continuation is resumed only while it is still active, so one that has already
            // finished or been cancelled is left untouched.
            if (continuation.isActive()) {
               continuation.resumeWith(SnackbarResult.ActionPerformed);
            }

            result = Unit.INSTANCE;
            break;
         default:
            this.config.clear();
            result = Unit.INSTANCE;
      }

      return result;
   }
}
