/*
 * Acts on a project item's URL when run. Variant 0 opens it in a browser, and any other variant
 * copies it as text, both through IssueUiUtils.
 */
package app.ui4;

import android.content.Context;

import app.ui3.IssueUiUtils;
import com.pelbevex.data.ProjectItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenUrlAction implements Function0 {

   public final int variant;
   public final Context context;
   public final ProjectItem item;


   public OpenUrlAction(Context context, ProjectItem projectItem, int i) {
      this.variant = i;
      this.context = context;
      this.item = projectItem;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            // The URL is fetched from the item at call time, so the value is whatever getUrl
            // returns at that moment.
            String url = this.item.getUrl();
            IssueUiUtils.openInBrowser(this.context, url);
            return Unit.INSTANCE;
         default:
            String url2 = this.item.getUrl();
            IssueUiUtils.copyText(this.context, url2);
            return Unit.INSTANCE;
      }
   }
}
