/*
 * Runs one of four zero-argument actions, chosen by kind, over three captured objects and an int.
 * Kind 0 measures the visible window frame and stores the largest free height beside an anchor.
 * Kind 1 pushes a PullFiles screen. Kinds 2 and 3 (any value not covered above) store the next
 * paging cursor under number + 1 and ask for another page when the current one is truncated.
 */
package app.ui;

import java.util.Map;

import com.pelbevex.data.StarFeedPage;
import com.pelbevex.data.StarredPage;

import android.graphics.Rect;
import android.view.View;

import kotlin.Unit;
import conversions.ResultUtils;
import kotlin.jvm.functions.Function0;
import geometry.OptionsHolder;
import layout.InsetsValue;
import app.nav.NavigationController;
import app.nav.PullFiles;
import numbers.Strings;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import app.dispatch.ApiUtilsKt;

public final class DispatchAction implements Function0 {
   public final int kind;
   public final int number;
   public final Object first;
   public final Object second;
   public final Object third;

   /**
    * Fixed to kind 1; number reaches PullFiles together with owner and repo.
    */
   public DispatchAction(NavigationController controller, String owner, String repo, int number) {
      this.kind = 1;
      this.first = controller;
      this.second = owner;
      this.third = repo;
      this.number = number;
   }

   /**
    * What first, second, third and number mean depends on kind, as the casts in invoke show.
    */
   public DispatchAction(int number, int kind, Object first, Object second, Object third) {
      this.kind = kind;
      this.first = first;
      this.number = number;
      this.second = second;
      this.third = third;
   }

   public final Object invoke() {
      Object result;
      switch (this.kind) {
         case 0:
            ViewHolder holder = (ViewHolder)this.first;
            MutableState boundsState = (MutableState)this.second;
            MutableIntState heightState = (MutableIntState)this.third;
            View view = holder.view;
            Rect frame = new Rect();
            view.getWindowVisibleDisplayFrame(frame);
            int top = frame.top;
            int bottom = frame.bottom;
            InsetsValue insets = (InsetsValue)boundsState.getValue();
            OptionsHolder bounds;
            // Without insets that report bounds, the anchor falls back to OptionsHolder.EMPTY, and
            // its start and end then decide the branch below.
            if (insets != null && insets.hasBounds()) {
               bounds = OptionsHolder.of(insets.getBounds(0L), ResultUtils.toDensityValue(insets.getInsets()));
            } else {
               bounds = OptionsHolder.EMPTY;
            }

            // number pads both edges of the window frame: upper = top + number and lower = bottom
            // - number.
            int margin = this.number;
            int upper = top + margin;
            int lower = bottom - margin;
            float start = bounds.start;
            float end = bounds.end;
            // Larger free space above or below the anchor, or the whole frame when the anchor is off screen
            if (start > bottom || end < top) {
               // Works out to bottom - top - 2 * number. Example: top 0, bottom 1000 and number 20
               // give 960.
               margin = bottom - this.number - upper;
            } else {
               // Example: top 0, bottom 1000, number 20 and anchor 300..400 give 300 - 20 = 280
               // above and 980 - 400 = 580 below, so the result is 580.
               margin = Strings.roundToInt(Math.max(start - upper, lower - end));
            }

            ((MutableIntState)heightState).setValue(Math.max(margin, 0));
            result = Unit.INSTANCE;
            break;
         case 1:
            NavigationController controller = (NavigationController)this.first;
            String owner = (String)this.second;
            String repo = (String)this.third;
            controller.pushScreen(new PullFiles(owner, repo, this.number));
            result = Unit.INSTANCE;
            break;
         case 2:
            Map starredCursors = (Map)this.first;
            StarredPage starredPage = (StarredPage)this.second;
            Function0 loadMoreStarred = (Function0)this.third;
            // The cursor for the following page is stored before loadMoreStarred runs, so it is
            // already in the map when that callback starts.
            starredCursors.put(this.number + 1, starredPage.getNextCursor());
            result = Unit.INSTANCE;
            if (starredPage.getTruncated()) {
               loadMoreStarred.invoke();
               result = Unit.INSTANCE;
            }
            break;
         default:
            Map feedCursors = (Map)this.first;
            StarFeedPage feedPage = (StarFeedPage)this.second;
            Function0 loadMoreFeed = (Function0)this.third;
            // Same order as the starred branch: store the next cursor under number + 1, then load
            // more only if the page was truncated.
            feedCursors.put(this.number + 1, feedPage.getNextCursor());
            result = Unit.INSTANCE;
            if (feedPage.getTruncated()) {
               loadMoreFeed.invoke();
               result = Unit.INSTANCE;
            }
            break;
      }

      return result;
   }
}
