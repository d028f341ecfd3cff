/*
 * Runs one of four small actions chosen by kind, and the types of property and app depend on that
 * kind. Kind 0 and kind 2 pass the negation of the stored flag onward: kind 0 resets a
 * MutableState and then calls a callback, and kind 2 writes a map value. Any kind other than 0, 1
 * or 2 also writes the negated flag into a map. Kind 1 instead computes a Boolean from the flag, a
 * visibility State and the status of a PagedSource.
 */
package app.ui;

import app.nav.PagedSource;
import app.ui3.IssueUiUtils;
import com.pelbevex.data.CommitFile;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class Invocable implements Function0 {
   public final int kind;
   public final Object property;
   public final Object app;
   public final boolean UpdateCheckerWorker;

   public Invocable(int kind, Object property, Object app, boolean flag) {
      this.kind = kind;
      this.property = property;
      this.app = app;
      this.UpdateCheckerWorker = flag;
   }

   /**
    * Sets kind to 1, so property holds the PagedSource and app holds the visibility State.
    */
   public Invocable(boolean flag, PagedSource source, State visibleState) {
      this.kind = 1;
      this.UpdateCheckerWorker = flag;
      this.property = source;
      this.app = visibleState;
   }

   @Override
   public Object invoke() {
      switch (this.kind) {
         // The state is reset before the callback runs, so the callback already sees the new
         // ResetState.
         case 0:
            ((MutableState)this.property).setValue(new ResetState());
            ((Function1)this.app).invoke(this.UpdateCheckerWorker ^ true);
            return Unit.INSTANCE;
         case 1:
            PagedSource source = (PagedSource)this.property;
            State visibleState = (State)this.app;
            if (this.UpdateCheckerWorker) {
               DateTimeFormatter formatter = IssueUiUtils.DATE_FORMATTER;
            }

            // This is true only when the flag is set, the state holds true, and the source is not
            // loading, has not reached its end and has no error message. Any single failing test
            // gives false.
            return this.UpdateCheckerWorker && (Boolean)visibleState.getValue() && !source.isLoading() && !source.isEndReached() && source.getErrorMessage() == null;
         case 2:
            ((Map)this.property).put(((CommitFile)this.app).getFilename(), this.UpdateCheckerWorker ^ true);
            return Unit.INSTANCE;
         default:
            ((Map)this.property).put((String)this.app, this.UpdateCheckerWorker ^ true);
            return Unit.INSTANCE;
      }
   }
}
