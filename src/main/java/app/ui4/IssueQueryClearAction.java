/*
 * When run, hands the result of cleared() on the stored issue query to a change callback. Both
 * variants do the same thing.
 */
package app.ui4;

import com.pelbevex.data.IssueQuery;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IssueQueryClearAction implements Function0 {

   public final int variant;
   public final Function1 onChange;
   public final IssueQuery query;


   public IssueQueryClearAction(Function1 onChange, IssueQuery issueQuery, int i) {
      this.variant = i;
      this.onChange = onChange;
      this.query = issueQuery;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            // cleared() is called on the query held at construction, so later changes to the
            // caller's query are not seen until a new action is built.
            IssueQuery issueQueryCleared = this.query.cleared();
            this.onChange.invoke(issueQueryCleared);
            return Unit.INSTANCE;
         default:
            IssueQuery issueQueryCleared2 = this.query.cleared();
            this.onChange.invoke(issueQueryCleared2);
            return Unit.INSTANCE;
      }
   }
}
