/*
 * Recomposes a single review comment by calling ReviewScreens.showReviewComment with the values
 * captured at construction. Both variants make the same call, so the variant has no effect on what
 * is drawn. The class matches the Function2 shape of a composer plus an int, and only the composer
 * argument is used.
 */
package app.ui4;

import com.pelbevex.data.ReviewComment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReviewCommentAction implements Function2 {

   public final int variant;
   public final ReviewComment comment;
   public final String owner;
   public final String repo;
   public final List items;
   public final Function1 onAction;
   public final int changed;


   /**
    * The sixth argument becomes the changed mask and the seventh the variant, so callers must not
    * swap the two ints.
    */
   public ReviewCommentAction(ReviewComment reviewComment, String owner, String repo, List list, Function1 onAction, int i, int i2) {
      this.variant = i2;
      this.comment = reviewComment;
      this.owner = owner;
      this.repo = repo;
      this.items = list;
      this.onAction = onAction;
      this.changed = i;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      switch (this.variant) {
         case 0:
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
            ((Number) obj2).getClass();
            // The captured mask has its lowest bit set before g2.s_2.M is applied, so a captured 4
            // goes in as 5. The int passed to invoke is not consulted.
            int flags = g2.s_2.M(this.changed | 1);
            ReviewComment reviewComment = this.comment;
            String owner = this.owner;
            String repo = this.repo;
            List list = this.items;
            Function1 function1 = this.onAction;
            ReviewScreens.showReviewComment(reviewComment, owner, repo, list, function1, composer, flags);
            return Unit.INSTANCE;
         default:
            androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer) obj;
            ((Number) obj2).getClass();
            int flags1 = g2.s_2.M(this.changed | 1);
            ReviewComment reviewComment1 = this.comment;
            String owner2 = this.owner;
            String repo2 = this.repo;
            List list2 = this.items;
            Function1 function12 = this.onAction;
            ReviewScreens.showReviewComment(reviewComment1, owner2, repo2, list2, function12, composer1, flags1);
            return Unit.INSTANCE;
      }
   }
}
