/*
 * Passes a fixed search-history entry to a selection callback when run. Both variants do the same
 * thing.
 */
package app.ui4;

import com.pelbevex.data.SearchHistoryEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SearchHistoryAction implements Function0 {

   public final int variant;
   public final Function1 onSelect;
   public final SearchHistoryEntry entry;


   public SearchHistoryAction(Function1 onSelect, SearchHistoryEntry searchHistoryEntry, int i) {
      this.variant = i;
      this.onSelect = onSelect;
      this.entry = searchHistoryEntry;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            // The entry is the one captured at construction, so each history row needs its own
            // action instance.
            this.onSelect.invoke(this.entry);
            return Unit.INSTANCE;
         default:
            this.onSelect.invoke(this.entry);
            return Unit.INSTANCE;
      }
   }
}
