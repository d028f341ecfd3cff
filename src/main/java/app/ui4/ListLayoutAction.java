/*
 * Composes a list layout for a stored list and float size. Every variant makes the same
 * ListLayouts.showList call.
 */
package app.ui4;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListLayoutAction implements Function2 {

   public final int variant;
   public final List items;
   public final float size;


   /**
    * The third int is not stored; only the fourth sets the variant.
    */
   public ListLayoutAction(List list, float f, int i, int i2) {
      this.variant = i2;
      this.items = list;
      this.size = f;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
      switch (this.variant) {
         case 0:
            ((Number) obj2).getClass();
            // Each branch passes the result of g2.s_2.M(49) as the flags instead of anything
            // derived from the incoming int.
            int flags = g2.s_2.M(49);
            ListLayouts.showList(this.items, this.size, composer, flags);
            return Unit.INSTANCE;
         case 1:
            ((Number) obj2).getClass();
            int flags2 = g2.s_2.M(49);
            ListLayouts.showList(this.items, this.size, composer, flags2);
            return Unit.INSTANCE;
         default:
            ((Number) obj2).getClass();
            int flags3 = g2.s_2.M(49);
            ListLayouts.showList(this.items, this.size, composer, flags3);
            return Unit.INSTANCE;
      }
   }
}
