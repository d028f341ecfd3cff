/*
 * Bundles what a UI event needs into one no-argument action, and invoke() runs one of eight flows
 * picked by the kind that each constructor fixes. The flows cover saving a fetched image, a
 * star-list batch, a comment request, a draft submission, a sidebar submit for a repository, a
 * project item request, a release call and a star-list update for a repo. Every constructor writes
 * its arguments into the same shared slots in its own arrangement, so invoke() has to cast each
 * slot back to the type that constructor stored. Several flows set a Boolean state to true before
 * starting work and then pass that state on to the handlers built for the request.
 */
package app.ui3;

import android.content.Context;
import android.os.Build;

import com.pelbevex.data.AppLog;
import com.pelbevex.data.DiscussionComment;
import com.pelbevex.data.DraftController;
import com.pelbevex.data.DraftValue;
import com.pelbevex.data.ImageFetch;
import com.pelbevex.data.LocalStarList;
import com.pelbevex.data.LocalStarListsStore;
import com.pelbevex.data.ProjectDetail;
import com.pelbevex.data.ProjectItem;
import com.pelbevex.data.Release;
import com.pelbevex.data.Repo;
import com.pelbevex.data.StarListAccount;

import java.util.Map;
import java.util.Set;

import app.actions.RepoActionRunner;
import app.dispatch.ApiUtilsKt;
import app.nav.Api2;
import app.nav.NavigationController;
import app.nav.TaskRunner;
import app.sync2.ActionCoroutine;
import app.ui.ActionInvoker;
import app.ui.LazyColumnContent;
import app.ui.screens.SuspendAction2;
import app.ui2.RequestCoroutine;
import app.ui4.ErrorMessageHandler;
import app.ui4.FilterResetAction;
import app.ui4.GitHubActionCoroutine;
import app.ui4.ListActionHandler;
import app.ui4.RepoSummary;
import app.ui4.ResetStateAction;
import app.ui4.SidebarScreen;
import app.ui4.StarListBatch;
import app.ui4.StateUpdater;
import app.ui4.StateUpdater3;
import app.ui4.SuspendActionLambda;
import pipeline.CommentSubmitCoroutine;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class CapturedAction implements kotlin.jvm.functions.Function0 {
    // Selects which of the captured actions invoke() runs.
    public final int kind;
    /**
     * The slots from scope to label have no fixed meaning; it depends on kind. For example, scope
     * holds a CoroutineScope for kinds 0, 1, 5 and 7, a MutableState for kind 3, a TaskRunner for
     * kind 4, a DiscussionComment for kind 2 and a Function0 for kind 6.
     */
    public final Object scope;
    public final Object context;
    /**
     * firstState and secondState are the two typed slots. Any further MutableStates a kind needs
     * go into Object slots, such as detail, extra and target for kind 1.
     */
    public final MutableState firstState;
    public final MutableState secondState;
    public final Object extra;
    public final Object detail;
    public final Object target;
    public final Object subject;
    public final Object label;

    /**
     * Kind 3 constructor. firstState must hold a TextFieldValue and secondState a Boolean, because
     * invoke() casts their values to those types. The trailing String becomes the first argument
     * of the CommentSubmitCoroutine.
     */
    public CapturedAction(DraftController draftController, Api2 api2, MutableState mutableState, MutableState mutableState2, Context context, TaskRunner taskRunner, NavigationController navigationController, MutableState mutableState3, String str) {
        this.kind = 3;
        this.subject = draftController;
        this.detail = api2;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.context = context;
        this.extra = taskRunner;
        this.target = navigationController;
        this.scope = mutableState3;
        this.label = str;
    }

    /**
     * Kind 0 constructor. The three strings land in label, detail and extra in that order, which
     * is also the order SaveFlagUpdater.fileName receives them. pickAction must accept a
     * permission name string, since invoke() launches it with one.
     */
    public CapturedAction(ImageFetch.Result result, Context context, String str, String str2, String str3, androidx.activity.compose.ManagedActivityResultLauncher pickAction, MutableState mutableState, MutableState mutableState2, kotlinx.coroutines.CoroutineScope coroutineScope) {
        this.kind = 0;
        this.subject = result;
        this.context = context;
        this.label = str;
        this.detail = str2;
        this.extra = str3;
        this.target = pickAction;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.scope = coroutineScope;
    }

    /**
     * Kind 4 constructor. The Api2 goes to target and the TaskRunner to scope; kind 2 does the
     * reverse and stores its TaskRunner in target.
     */
    public CapturedAction(MutableState mutableState, RepoSummary repoSummary, NavigationController navigationController, String str, String str2, Api2 api2, MutableState mutableState2, Context context, TaskRunner taskRunner) {
        this.kind = 4;
        this.firstState = mutableState;
        this.subject = repoSummary;
        this.extra = navigationController;
        this.label = str;
        this.detail = str2;
        this.target = api2;
        this.secondState = mutableState2;
        this.context = context;
        this.scope = taskRunner;
    }

    /**
     * Kind 1 constructor. firstState and secondState are used only for the StateResetAction, while
     * the other three states go straight to StarListBatch.submit.
     */
    public CapturedAction(MutableState mutableState, MutableState mutableState2, LocalStarListsStore localStarListsStore, StarListAccount starListAccount, LocalStarList localStarList, kotlinx.coroutines.CoroutineScope coroutineScope, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.kind = 1;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.subject = localStarListsStore;
        this.context = starListAccount;
        this.label = localStarList;
        this.scope = coroutineScope;
        this.detail = mutableState3;
        this.extra = mutableState4;
        this.target = mutableState5;
    }

    /**
     * Kind 5 constructor. firstState and secondState are later set to true and to null, so they
     * must accept a Boolean and a null value. The Pair is passed unchanged to the
     * RequestCoroutine.
     */
    public CapturedAction(MutableState mutableState, MutableState mutableState2, ProjectDetail projectDetail, ProjectItem projectItem, Map map, Context context, MutableState mutableState3, kotlinx.coroutines.CoroutineScope coroutineScope, kotlin.Pair holder) {
        this.kind = 5;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.subject = projectDetail;
        this.label = projectItem;
        this.detail = map;
        this.context = context;
        this.extra = mutableState3;
        this.scope = coroutineScope;
        this.target = holder;
    }

    /**
     * Kind 2 constructor. The DiscussionComment sits in scope and reaches only the SuspendAction2.
     */
    public CapturedAction(Api2 api2, MutableState mutableState, Context context, MutableState mutableState2, NavigationController navigationController, String str, String str2, TaskRunner taskRunner, DiscussionComment discussionComment) {
        this.kind = 2;
        this.subject = api2;
        this.firstState = mutableState;
        this.context = context;
        this.secondState = mutableState2;
        this.extra = navigationController;
        this.label = str;
        this.detail = str2;
        this.target = taskRunner;
        this.scope = discussionComment;
    }

    /**
     * Kind 6 constructor. The Function0 and the third String are not called here; they are passed
     * on to the GitHubActionCoroutine.
     */
    public CapturedAction(Api2 api2, MutableState mutableState, MutableState mutableState2, String str, String str2, Release release, Context context, String str3, kotlin.jvm.functions.Function0 function0) {
        this.kind = 6;
        this.subject = api2;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.label = str;
        this.detail = str2;
        this.target = release;
        this.context = context;
        this.extra = str3;
        this.scope = function0;
    }

    /**
     * Kind 7 constructor, handled by the default case of invoke(). The Function0 sits in subject
     * and the store in context, unlike kind 1, which keeps the store in subject.
     */
    public CapturedAction(kotlinx.coroutines.CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, kotlin.jvm.functions.Function0 function0, LocalStarListsStore localStarListsStore, StarListAccount starListAccount, Repo repo, Set set, MutableState mutableState3) {
        this.kind = 7;
        this.scope = coroutineScope;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.subject = function0;
        this.context = localStarListsStore;
        this.label = starListAccount;
        this.detail = repo;
        this.extra = set;
        this.target = mutableState3;
    }

    @Override
    public final Object invoke() {
        // Each case reads the slots in the arrangement its own constructor wrote them. If a
        // constructor's assignments change, the matching case must change with them, or its casts
        // throw ClassCastException.
        switch (this.kind) {
            case 0:
                ImageFetch.Result result = (ImageFetch.Result) this.subject;
                Context context = (Context) this.context;
                String str = (String) this.label;
                String str2 = (String) this.detail;
                String str3 = (String) this.extra;
                androidx.activity.compose.ManagedActivityResultLauncher pickAction = (androidx.activity.compose.ManagedActivityResultLauncher) this.target;
                kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
                // With an empty byte array, the image is saved through AvatarImage.saveFromUrl
                // using the label string and a file name built from the three strings. Otherwise
                // the bytes are wrapped in one ImageSaveRequest, which both branches below use.
                if (result.getBytes().length == 0) {
                    AvatarImage.saveFromUrl(context, str, SaveFlagUpdater.fileName(str, str2, str3), false, str3);
                } else {
                    final byte[] bytes = result.getBytes();
                    String fileName = SaveFlagUpdater.fileName(str, str2, str3);
                    final ImageSaveRequest imageSaveRequest = new ImageSaveRequest(str3, fileName, bytes);
                    // The storage permission is only requested up to API 28.
                    if (Build.VERSION.SDK_INT > 28 || android.support.v4.media.session.b_2.Q(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                        // secondState is flagged true through SaveFlagUpdater first. Then the
                        // coroutine scope and a GitHubBackgroundAction, which also holds
                        // secondState and the request, are handed to xc.a0_2.u.
                        SaveFlagUpdater.setFlag(this.secondState, true);
                        xc.a0_2.u(coroutineScope, null, new GitHubBackgroundAction(context, imageSaveRequest, this.secondState, null, 1), 3);
                    } else {
                        // The pending request is stored in firstState and secondState is set true
                        // before the launcher is called, so both are already in place when launch
                        // runs.
                        this.firstState.setValue(imageSaveRequest);
                        this.secondState.setValue(Boolean.TRUE);
                        try {
                            pickAction.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                        } catch (Exception e) {
                            this.firstState.setValue(null);
                            this.secondState.setValue(Boolean.FALSE);
                            AppLog.INSTANCE.warn("image", oc.a_2.X("无法申请存储权限"), e);
                            IssueUiUtils.showToast(context, oc.a_2.X("无法申请存储权限"));
                        }
                    }
                }
                return zb.z_2.a;
            case 1:
                // Kind 1 hands the three star-list states to StarListBatch.submit, together with a
                // StateResetAction over firstState and secondState and an ActionInvoker over the
                // store, account and list.
                StarListBatch.submit((kotlinx.coroutines.CoroutineScope) this.scope, (MutableState) this.detail, (MutableState) this.extra, (MutableState) this.target, new StateResetAction(this.firstState, this.secondState, 9), new ActionInvoker((LocalStarListsStore) this.subject, (StarListAccount) this.context, (LocalStarList) this.label, 16));
                return zb.z_2.a;
            case 2:
                final Api2 api2 = (Api2) this.subject;
                MutableState mutableState = this.firstState;
                Context context2 = (Context) this.context;
                final MutableState mutableState2 = this.secondState;
                final NavigationController navigationController = (NavigationController) this.extra;
                final String str4 = (String) this.label;
                final String str5 = (String) this.detail;
                final TaskRunner taskRunner = (TaskRunner) this.target;
                final DiscussionComment comment = (DiscussionComment) this.scope;
                // firstState becomes true before the request starts. The same state and
                // secondState are given to both the ErrorMessageHandler and the ListActionHandler,
                // while the SuspendAction2 carries the comment.
                mutableState.setValue(Boolean.TRUE);
                ApiUtilsKt.launchRequest(api2, new ErrorMessageHandler(context2, mutableState, mutableState2, 1), new ListActionHandler(context2, navigationController, str4, str5, mutableState, mutableState2, taskRunner, 1), new SuspendAction2(comment, null, 3));
                return zb.z_2.a;
            case 3:
                DraftController draftController = (DraftController) this.subject;
                Api2 api22 = (Api2) this.detail;
                Context context3 = (Context) this.context;
                TaskRunner taskRunner2 = (TaskRunner) this.extra;
                NavigationController navigationController2 = (NavigationController) this.target;
                MutableState mutableState3 = (MutableState) this.scope;
                String str6 = (String) this.label;
                State mutableState4 = this.firstState;
                // Submits only when uc.m_2.P returns false for the field's text and secondState is
                // false. Setting secondState to true just below means invoking again while it is
                // still true does nothing.
                if (!uc.m_2.P(((androidx.compose.ui.text.input.TextFieldValue) mutableState4.getValue()).getText()) && !((Boolean) this.secondState.getValue()).booleanValue()) {
                    this.secondState.setValue(Boolean.TRUE);
                    // The draft is stored in the controller before the request. The same
                    // DraftValue instance goes to both the LazyColumnContent handler and the
                    // CommentSubmitCoroutine.
                    DraftValue draftValue = new DraftValue(null, ((androidx.compose.ui.text.input.TextFieldValue) mutableState4.getValue()).getText(), null, null, null, null, 61, null);
                    draftController.update(draftValue);
                    ApiUtilsKt.launchRequest(api22, new SettingsToggle(context3, this.secondState, 5), new LazyColumnContent(draftController, draftValue, context3, taskRunner2, navigationController2, mutableState4, mutableState3, this.secondState, 2), new CommentSubmitCoroutine(str6, draftValue, null, 6));
                }
                return zb.z_2.a;
            case 4:
                RepoSummary repoSummary = (RepoSummary) this.subject;
                MutableState mutableState5 = this.firstState;
                NavigationController navigationController3 = (NavigationController) this.extra;
                String str7 = (String) this.label;
                String str8 = (String) this.detail;
                Api2 api23 = (Api2) this.target;
                MutableState mutableState6 = this.secondState;
                Context context4 = (Context) this.context;
                TaskRunner taskRunner3 = (TaskRunner) this.scope;
                // Kind 4 passes secondState, the context and the TaskRunner to
                // SidebarScreen.submit. It wraps firstState in a FilterResetAction, and the
                // summary, navigation controller and two strings go into the SuspendActionLambda.
                SidebarScreen.submit(api23, mutableState6, context4, taskRunner3, new FilterResetAction(mutableState5, 16), new SuspendActionLambda(0, repoSummary, navigationController3, str7, str8));
                return zb.z_2.a;
            case 5:
                ProjectDetail projectDetail = (ProjectDetail) this.subject;
                ProjectItem projectItem = (ProjectItem) this.label;
                Map map = (Map) this.detail;
                Context context5 = (Context) this.context;
                MutableState mutableState7 = (MutableState) this.extra;
                kotlinx.coroutines.CoroutineScope coroutineScope2 = (kotlinx.coroutines.CoroutineScope) this.scope;
                kotlin.Pair holder = (kotlin.Pair) this.target;
                // firstState is set true and secondState cleared before the request is built.
                // StateUpdater3 gets secondState and ResetStateAction gets firstState; all four
                // parts plus the Pair then go into one RequestCoroutine, handed to xc.a0_2.u with
                // the scope.
                this.firstState.setValue(Boolean.TRUE);
                this.secondState.setValue(null);
                StateUpdater3 stateUpdater3 = new StateUpdater3(this.secondState, 9);
                ResetStateAction resetStateAction = new ResetStateAction(this.firstState, 24);
                CommentSubmitCoroutine operation = new CommentSubmitCoroutine(projectDetail, projectItem, null, 10);
                RepoActionRunner repoActionRunner = new RepoActionRunner(map, projectItem, context5, mutableState7, 19);
                xc.a0_2.u(coroutineScope2, null, new RequestCoroutine(operation, repoActionRunner, stateUpdater3, resetStateAction, holder, null), 3);
                return zb.z_2.a;
            case 6:
                Api2 api24 = (Api2) this.subject;
                MutableState mutableState9 = this.firstState;
                MutableState mutableState10 = this.secondState;
                String str9 = (String) this.label;
                String str10 = (String) this.detail;
                Release release = (Release) this.target;
                Context context6 = (Context) this.context;
                String str11 = (String) this.extra;
                kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) this.scope;
                // Same true/null setup as kind 5, but both states go into a single StateUpdater
                // passed to ApiUtilsKt.launchCall. The GitHubActionCoroutine carries the strings,
                // release, context and Function0.
                mutableState9.setValue(Boolean.TRUE);
                mutableState10.setValue(null);
                ApiUtilsKt.launchCall(api24, new StateUpdater(mutableState9, mutableState10, 19), new GitHubActionCoroutine(str9, str10, release, context6, str11, function0, null, 3));
                return zb.z_2.a;
            // Only kind 7 reaches here. After the same true/null setup, ActionCoroutine receives
            // the two states in reverse order, secondState before firstState, along with the
            // store, account, repo, set and the remaining state.
            default:
                kotlinx.coroutines.CoroutineScope coroutineScope3 = (kotlinx.coroutines.CoroutineScope) this.scope;
                kotlin.jvm.functions.Function0 function02 = (kotlin.jvm.functions.Function0) this.subject;
                LocalStarListsStore localStarListsStore = (LocalStarListsStore) this.context;
                StarListAccount starListAccount = (StarListAccount) this.label;
                Repo repo = (Repo) this.detail;
                Set set = (Set) this.extra;
                MutableState mutableState11 = (MutableState) this.target;
                this.firstState.setValue(Boolean.TRUE);
                this.secondState.setValue(null);
                xc.a0_2.u(coroutineScope3, null, new ActionCoroutine(function02, localStarListsStore, starListAccount, repo, set, mutableState11, this.secondState, this.firstState, null, 3), 3);
                return zb.z_2.a;
        }
    }
}
