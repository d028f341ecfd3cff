/*
 * Wraps a no-argument action and adapts its result according to tag. Tags 0 and 1 run the action
 * and report true, and tag 2 clamps a numeric result into 0 to 1. Tag 3 replaces an
 * SSLPeerUnverifiedException with ac.u_2.R, and every other tag runs the action and returns Unit.
 */
package app.ui;

import java.util.List;
import javax.net.ssl.SSLPeerUnverifiedException;
import mc.Function0;
import zb.Unit;

public final class WrappedAction implements Function0 {
   public final int tag;
   public final Function0 action;

   public WrappedAction(Function0 action, int tag) {
      this.tag = tag;
      this.action = action;
   }

   @Override
   public Object invoke() {
      switch (this.tag) {
         case 0:
            this.action.invoke();
            return Boolean.TRUE;
         case 1:
            this.action.invoke();
            return Boolean.TRUE;
         case 2:
            // A result that is not a Number throws ClassCastException here.
            float value = ((Number)this.action.invoke()).floatValue();
            if (value < 0.0F) {
               value = 0.0F;
            }

            // For example, 1.3 gives 1.0, -0.2 gives 0.0 and 0.4 is kept. NaN fails both
            // comparisons and is returned as NaN.
            return value > 1.0F ? 1.0F : value;
         case 3:
            List list;
            try {
               list = (List)this.action.invoke();
            } catch (Exception e) {
               // invoke() can throw this checked exception although it declares none
               if (!(e instanceof SSLPeerUnverifiedException)) {
                  // Only SSLPeerUnverifiedException is absorbed; any other exception propagates
                  // out of invoke.
                  throw e;
               }

               list = ac.u_2.R;
            }

            return list;
         case 4:
            this.action.invoke();
            return Unit.INSTANCE;
         case 5:
            this.action.invoke();
            return Unit.INSTANCE;
         case 6:
            this.action.invoke();
            return Unit.INSTANCE;
         case 7:
            this.action.invoke();
            return Unit.INSTANCE;
         case 8:
            this.action.invoke();
            return Unit.INSTANCE;
         case 9:
            this.action.invoke();
            return Unit.INSTANCE;
         case 10:
            this.action.invoke();
            return Unit.INSTANCE;
         default:
            this.action.invoke();
            return Unit.INSTANCE;
      }
   }
}
