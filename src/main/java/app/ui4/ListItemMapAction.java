/*
 * Turns an index argument into a list element and passes it to a callback, using one of three
 * index rules chosen by variant.
 */
package app.ui4;

import app.dispatch.CollectionExt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListItemMapAction implements Function1 {

   public final int variant;
   public final Function1 callback;
   public final List list;


   public ListItemMapAction(Function1 callback, List list, int i) {
      this.variant = i;
      this.callback = callback;
      this.list = list;
   }

   @Override
   public final Object invoke(Object obj) {
      switch (this.variant) {
         case 0:
            // Variant 0 treats the argument as one-based: an input of 1 looks up index 0 through
            // CollectionExt.itemAt. It also casts to Integer where the other branches accept any
            // Number.
            int index = (Integer) obj - 1;
            List list = this.list;
            Object item = CollectionExt.itemAt(index, list);
            this.callback.invoke(item);
            return Unit.INSTANCE;
         case 1:
            Object item2 = this.list.get(((Number) obj).intValue());
            this.callback.invoke(item2);
            return Unit.INSTANCE;
         default:
            int position = ((Number) obj).intValue();
            List list2 = this.list;
            // Position 0 always yields 0 without touching the list. For the list [5, 7], an input
            // of 1 yields 7.
            Object value = position == 0 ? 0 : ((Number) list2.get(((Number) obj).intValue())).intValue();
            this.callback.invoke(value);
            return Unit.INSTANCE;
      }
   }
}
