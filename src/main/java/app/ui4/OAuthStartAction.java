/*
 * Two button callbacks share one class. Kind 0 begins an approval OAuth flow, for sign-in or
 * reauthorization, and opens the returned string in the browser; if that fails it writes the error
 * message, or a localized fallback, into state. Kind 1 either sets state to true when reauthorize
 * holds or shows a localized toast. state holds a nullable message for kind 0 and a Boolean for
 * kind 1.
 */
package app.ui4;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import com.pelbevex.data.ApprovalOAuthPurpose;
import com.pelbevex.data.MobileApprovalOAuth;
import app.ui3.IssueUiUtils;
import app.i18n.Strings;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class OAuthStartAction implements Function0 {
    public final int kind;
    public final boolean reauthorize;
    public final Context context;
    public final MutableState state;

    /**
     * Kind 0 constructor. Its parameter order, with state first, differs from kind 1, so the two
     * overloads have distinct signatures.
     */
    public OAuthStartAction(MutableState mutableState, Context context, boolean z) {
        this.kind = 0;
        this.reauthorize = z;
        this.context = context;
        this.state = mutableState;
    }

    public OAuthStartAction(boolean reauthorize, Context context, MutableState state) {
        this.kind = 1;
        this.reauthorize = reauthorize;
        this.context = context;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String string;
                Throwable error;
                MutableState mutableState = this.state;
                // Clears any earlier error message before the new attempt.
                mutableState.setValue(null);
                Context context = this.context;
                Object result;
                try {
                    // Any Throwable from begin is captured as a failed Result instead of
                    // propagating, so the error branch below handles it.
                    result = MobileApprovalOAuth.INSTANCE.begin(context, this.reauthorize ? ApprovalOAuthPurpose.Reauthorize : ApprovalOAuthPurpose.SignIn);
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }
                // On success the result holds the authorization URL
                if (!(result instanceof kotlin.Result.Failure)) {
                    IssueUiUtils.openInBrowser(context, (String) result);
                }
                error = zb.m_2.a(result);
                // Only a failure leads here, so a successful start leaves state null.
                if (error != null) {
                    String message = error.getMessage();
                    if (message != null) {
                        // A blank message is treated like a missing one. For example, a message of
                        // "  " becomes null and is then replaced by the localized default text.
                        if (StringsKt.isBlank(message)) {
                            message = null;
                        }
                        string = message;
                        if (string == null) {
                            string = Strings.localize("无法开始 GitHub 授权，请重试");
                        }
                    } else {
                        string = Strings.localize("无法开始 GitHub 授权，请重试");
                    }
                    mutableState.setValue(string);
                }
                return Unit.INSTANCE;
            default:
                // With reauthorize true, state becomes true; otherwise a localized toast is shown
                // and state is left unchanged.
                if (this.reauthorize) {
                    this.state.setValue(Boolean.TRUE);
                } else {
                    IssueUiUtils.showToast(this.context, Strings.localize("先 Star 这个仓库，再长按加入列表"));
                }
                return Unit.INSTANCE;
        }
    }
}
