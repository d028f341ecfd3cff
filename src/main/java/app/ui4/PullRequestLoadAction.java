/*
 * Asks a discussion paginator for more data when run. Variants 0 and 1 fetch a page unless one is
 * already loading, and other variants defer to loadNextPageIfNeeded.
 */
package app.ui4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PullRequestLoadAction implements Function0 {

   public final int variant;
   public final DiscussionPaginator paginator;


   public PullRequestLoadAction(DiscussionPaginator loadingLatest, int i) {
      this.variant = i;
      this.paginator = loadingLatest;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            DiscussionPaginator loadingLatest = this.paginator;
            // The isLoading check stops a second trigger from starting an overlapping fetch.
            // fetchPage receives the paginator's own appending field.
            if (!loadingLatest.isLoading()) {
               loadingLatest.fetchPage(loadingLatest.appending);
            }
            return Unit.INSTANCE;
         case 1:
            DiscussionPaginator loadingLatest2 = this.paginator;
            if (!loadingLatest2.isLoading()) {
               loadingLatest2.fetchPage(loadingLatest2.appending);
            }
            return Unit.INSTANCE;
         default:
            this.paginator.loadNextPageIfNeeded();
            return Unit.INSTANCE;
      }
   }
}
