/*
 * Produces an initial value from a draft controller's stored initial data, picked by variant, and
 * wraps each result with g2.s_2.A.
 */
package app.ui4;

import com.pelbevex.data.DraftController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DraftTitleAction implements Function0 {

   public final int variant;
   public final DraftController controller;


   public DraftTitleAction(DraftController draftControllerInitial, int i) {
      this.variant = i;
      this.controller = draftControllerInitial;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            // Variants 0 and 4 use the title. Variants 1, 2, 3 and 5 turn the body into a
            // text-field value through TextFieldValueCtor.create with 0L and 6.
            return g2.s_2.A(this.controller.getInitial().getTitle());
         case 1:
            return g2.s_2.A(n4.TextFieldValueCtor.create(this.controller.getInitial().getBody(), 0L, 6));
         case 2:
            return g2.s_2.A(n4.TextFieldValueCtor.create(this.controller.getInitial().getBody(), 0L, 6));
         case 3:
            return g2.s_2.A(n4.TextFieldValueCtor.create(this.controller.getInitial().getBody(), 0L, 6));
         case 4:
            return g2.s_2.A(this.controller.getInitial().getTitle());
         case 5:
            return g2.s_2.A(n4.TextFieldValueCtor.create(this.controller.getInitial().getBody(), 0L, 6));
         default:
            // Any other variant yields null when the initial data reports getEmpty() as true, and
            // the empty string otherwise.
            return g2.s_2.A(this.controller.getInitial().getEmpty() ? null : "");
      }
   }
}
