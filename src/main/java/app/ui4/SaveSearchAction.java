/*
 * Saves an issue query as a search shown on the home screen and reports the outcome with a toast.
 * The save goes through HomePrefs.addSearch with the two states' current values. Any throwable is
 * caught and passed to td.j_2.d, whose result takes the place of the saved value. Success shows a
 * confirmation toast and runs the onSaved callback, and failure shows the throwable's message.
 * Both variants run identical code.
 */
package app.ui4;

import android.content.Context;

import app.i18n.Strings;
import app.ui3.IssueUiUtils;
import com.pelbevex.data.HomePrefs;
import com.pelbevex.data.IssueQuery;
import com.pelbevex.data.SavedSearch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SaveSearchAction implements Function0 {

   public final int variant;
   public final IssueQuery query;
   public final androidx.compose.runtime.MutableState ownerState;
   public final androidx.compose.runtime.MutableState repoState;
   public final Context context;
   public final Function0 onSaved;


   public SaveSearchAction(IssueQuery issueQuery, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, Context context, Function0 function0, int i) {
      this.variant = i;
      this.query = issueQuery;
      this.ownerState = mutableState;
      this.repoState = mutableState2;
      this.context = context;
      this.onSaved = function0;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            androidx.compose.runtime.State state = this.ownerState;
            Object result = null;
            try {
               // The state values are cast to String at call time. A null return from addSearch
               // becomes an IllegalStateException carrying a localized sign-in prompt, so it
               // follows the same path as any other failure.
               result = HomePrefs.INSTANCE.addSearch((String) state.getValue(), (String) this.repoState.getValue(), this.query);
               if (result == null) {
                  throw new IllegalStateException(Strings.localize("请先登录").toString());
               }
            } catch (Throwable error) {
               // Catching Throwable means the exception thrown just above lands here too, and its
               // localized text later becomes the failure toast.
               result = td.j_2.d(error);
            }
            boolean failed = result instanceof kotlin.Result.Failure;
            Context context = this.context;
            // Only a result that is not a kotlin.Result.Failure counts as success. Only then does
            // onSaved run, so callers can rely on it firing only after a search was stored.
            if (!failed) {
               SavedSearch savedSearch = (SavedSearch) result;
               IssueUiUtils.showToast(context, Strings.localize("已添加到首页「我的工作」"));
               this.onSaved.invoke();
            }
            Throwable failure = zb.m_2.a(result);
            if (failure != null) {
               String message = failure.getMessage();
               // When the throwable carries no message, the localized fallback text is shown
               // instead, so a non-null failure always produces a toast.
               IssueUiUtils.showToast(context, message == null ? Strings.localize("保存失败") : message);
            }
            return Unit.INSTANCE;
         default:
            androidx.compose.runtime.State state2 = this.ownerState;
            Object result2 = null;
            try {
               result2 = HomePrefs.INSTANCE.addSearch((String) state2.getValue(), (String) this.repoState.getValue(), this.query);
               if (result2 == null) {
                  throw new IllegalStateException(Strings.localize("请先登录").toString());
               }
            } catch (Throwable error2) {
               result2 = td.j_2.d(error2);
            }
            boolean failed2 = result2 instanceof kotlin.Result.Failure;
            Context context2 = this.context;
            if (!failed2) {
               SavedSearch savedSearch2 = (SavedSearch) result2;
               IssueUiUtils.showToast(context2, Strings.localize("已添加到首页「我的工作」"));
               this.onSaved.invoke();
            }
            Throwable failure2 = zb.m_2.a(result2);
            if (failure2 != null) {
               String message2 = failure2.getMessage();
               IssueUiUtils.showToast(context2, message2 == null ? Strings.localize("保存失败") : message2);
            }
            return Unit.INSTANCE;
      }
   }
}
