/*
 * Bundles the zero-argument tap actions of several screens into one Function0. The kind chosen at
 * construction selects a branch of invoke, and the five Object slots carry whatever that branch
 * reads, cast back to the types it expects. Branches launch coroutines on a captured scope, push
 * navigation screens, start API requests, write Compose MutableState values or refresh TaskRunner
 * loaders. Each constructor places its arguments into the slots in a different order, so a kind
 * works only when paired with the constructor whose slot layout its branch reads; with any other
 * pairing the casts in invoke fail when the tap arrives.
 */
package app.ui4;

import android.content.Context;

import com.pelbevex.data.Api;
import com.pelbevex.data.LocalStarListsStore;
import com.pelbevex.data.NetKt;
import com.pelbevex.data.Notification;
import com.pelbevex.data.PrBranch;
import com.pelbevex.data.ProjectField;
import com.pelbevex.data.ProjectItem;
import com.pelbevex.data.ProjectOption;
import com.pelbevex.data.ProjectsKt;
import com.pelbevex.data.Pull;
import com.pelbevex.data.Repo;
import com.pelbevex.data.StarListAccount;
import com.pelbevex.data.User;

import java.util.Map;

import app.actions.NotificationActionsCoroutine;
import app.actions.StringFormatKt;
import app.dispatch.ApiUtilsKt;
import app.dispatch.EmptyCollections;
import app.navigation.DataClassHelper;
import app.nav.Api2;
import app.nav.CreateRepoScreen;
import app.nav.CommitDetail;
import app.nav.FileView;
import app.nav.NavigationController;
import app.nav.PagedSource;
import app.nav.TaskRunner;
import app.ui2.StarListSync;
import app.ui3.FileInfo;
import app.ui3.IssueUiUtils;
import app.ui3.SettingsToggle;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import app.i18n.Strings;
import uc.StringHelper;
import uc.StringUtils;
import kotlinx.coroutines.CoroutineScope;
import xc.Coroutines;
import kotlin.Pair;
import kotlin.Unit;
import common.ListHelpers;

// One of several click handlers, chosen by kind; the five slots hold that handler's captured values.
public final class GithubActionLambda implements Function0 {
    /**
     * Selects the branch of invoke: 0 to 13 have their own cases, and any other value runs the
     * filter-reset branch at the end.
     */
    public final int kind;

    /**
     * The slots hold captured values by position; their types differ per kind and are fixed only
     * by the casts in invoke.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    public final Object fifth;

    /**
     * Fills the slots in declaration order; the constructors further down use other orders, so the
     * same argument position can land in a different slot.
     */
    public GithubActionLambda(Object first, MutableState second, MutableState third, MutableState fourth, MutableState fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
        // Starts a star-list sync on the captured scope with the store, the account and two state
        // holders; the tap returns at once while the coroutine runs.
        case 0: {
            CoroutineScope coroutineScope = (CoroutineScope) this.first;
            LocalStarListsStore localStarListsStore = (LocalStarListsStore) this.fourth;
            StarListAccount starListAccount = (StarListAccount) this.fifth;
            MutableState mutableState = (MutableState) this.second;
            MutableState mutableState2 = (MutableState) this.third;
            Coroutines.launch(coroutineScope, null, new StarListSync(localStarListsStore, starListAccount, mutableState, mutableState2, null, 9), 3);
            return Unit.INSTANCE;
        }
        // Creates a new star list when no id is captured in first, otherwise updates the list with
        // that id; second and third supply the two text values. Unlike every other branch, this
        // one returns the store's result instead of Unit.
        case 1: {
            String str = (String) this.first;
            LocalStarListsStore localStarListsStore2 = (LocalStarListsStore) this.fourth;
            StarListAccount starListAccount2 = (StarListAccount) this.fifth;
            return str == null ? localStarListsStore2.create(starListAccount2, (String) this.second, (String) this.third) : localStarListsStore2.update(starListAccount2, str, (String) this.second, (String) this.third);
        }
        // Opens the GitHub compare page for the owner in fourth and the repo in fifth. Both branch
        // names are read from state at tap time and passed through api.q, so owner a, repo b and
        // states main and dev give the path a/b/compare/ followed by q(main), three dots and
        // q(dev).
        case 2: {
            Context context = (Context) this.first;
            String str2 = (String) this.fourth;
            String str3 = (String) this.fifth;
            MutableState mutableState3 = (MutableState) this.second;
            MutableState mutableState4 = (MutableState) this.third;
            Api api = Api.INSTANCE;
            StringBuilder sbAppend = new StringBuilder("https://github.com/").append(str2).append("/").append(str3).append("/compare/").append(api.q((String) mutableState3.getValue()));
            sbAppend.append("...").append(api.q((String) mutableState4.getValue()));
            IssueUiUtils.openInBrowser(context, sbAppend.toString());
            return Unit.INSTANCE;
        }
        // Clears the selected page before anything else, so it is reset even when no screen is
        // pushed; CommitDetail opens only when the value in fourth is non-null.
        case 3: {
            UploadTriageState uploadTriageState = (UploadTriageState) this.first;
            String str4 = (String) this.fourth;
            NavigationController navigationController = (NavigationController) this.fifth;
            String str5 = (String) this.second;
            String str6 = (String) this.third;
            uploadTriageState.selectedPage.setValue(null);
            if (str4 != null) {
                navigationController.pushScreen(new CommitDetail(str5, str6, str4));
            }
            return Unit.INSTANCE;
        }
        // The boolean state guards against duplicate requests: a tap while it is true does
        // nothing, and it is set true before launchRequest, so a second tap during the request is
        // ignored. Both callbacks receive the same state together with the context.
        case 4: {
            Api2 api2 = (Api2) this.first;
            MutableState mutableState5 = (MutableState) this.second;
            Context context2 = (Context) this.fourth;
            NavigationController navigationController2 = (NavigationController) this.fifth;
            String str7 = (String) this.third;
            if (!((Boolean) mutableState5.getValue()).booleanValue()) {
                mutableState5.setValue(Boolean.TRUE);
                ApiUtilsKt.launchRequest(api2, new SettingsToggle(context2, mutableState5, 4), new GistResultCallback(context2, navigationController2, mutableState5, 0), new GistActionLambda(0, str7));
            }
            return Unit.INSTANCE;
        }
        // Forces a refresh of five loaders in one tap: the TaskRunners in first, fourth, second
        // and third, plus the profile's refresher.
        case 5: {
            TaskRunner taskRunner = (TaskRunner) this.first;
            TaskRunner taskRunner2 = (TaskRunner) this.fourth;
            ProfileState profileState = (ProfileState) this.fifth;
            TaskRunner taskRunner3 = (TaskRunner) this.second;
            TaskRunner taskRunner4 = (TaskRunner) this.third;
            taskRunner.refresh(true);
            taskRunner2.refresh(true);
            profileState.getRefresher().refresh(true);
            taskRunner3.refresh(true);
            taskRunner4.refresh(true);
            return Unit.INSTANCE;
        }
        // Quotes the text in fourth into the two editor states; the author login is passed as null
        // when the issue has no user.
        case 6: {
            IssueBundle issueBundle = (IssueBundle) this.first;
            String str8 = (String) this.fourth;
            Context context3 = (Context) this.fifth;
            MutableState mutableState6 = (MutableState) this.second;
            MutableState mutableState7 = (MutableState) this.third;
            User user = issueBundle.getIssue().getUser();
            CommentPipeline.quoteReply(context3, mutableState6, mutableState7, user != null ? user.getLogin() : null, str8);
            return Unit.INSTANCE;
        }
        // Built by the dedicated kind-7 constructor. Mark-all-read runs only when no search query
        // is set and both pending collections are empty; otherwise the tap is a no-op. It then
        // sets the flag state false, stores the mark-all-read label as the search query, resets
        // the page index and count to 0, and launches the work on the API's scope.
        case 7: {
            NotificationState notificationState = (NotificationState) this.first;
            Api2 api22 = (Api2) this.fourth;
            MutableState mutableState8 = (MutableState) this.second;
            PagedSource pagedSource = (PagedSource) this.fifth;
            Context context4 = (Context) this.third;
            if (notificationState.getSearchQuery() == null) {
                if (notificationState.getPendingDone().isEmpty()) {
                    if (notificationState.getPendingSet().isEmpty()) {
                        mutableState8.setValue(Boolean.FALSE);
                        notificationState.setSearchQuery(Strings.get("全部标为已读"));
                        notificationState.getPageIndex().setValue(0);
                        notificationState.getPageCount().setValue(0);
                        CoroutineScope scope = api22.getScope();
                        NotificationActionsCoroutine notificationActionsCoroutine = new NotificationActionsCoroutine(notificationState, pagedSource, api22, context4, null, 23);
                        Coroutines.launch(scope, null, notificationActionsCoroutine, 3);
                    }
                }
            }
            return Unit.INSTANCE;
        }
        // Clears the state in second, then marks only this notification's thread, wrapped as a
        // one-element list, through the shared pending-mark routine with the flag true.
        case 8: {
            Notification notification = (Notification) this.first;
            MutableState mutableState9 = (MutableState) this.second;
            NotificationState notificationState2 = (NotificationState) this.fourth;
            Api2 api23 = (Api2) this.fifth;
            Context context5 = (Context) this.third;
            mutableState9.setValue(null);
            NotificationUiKt.markThreadsPending(notificationState2, api23, context5, ListHelpers.singletonList(notification.getId()), true);
            return Unit.INSTANCE;
        }
        // Prepares a fresh load before launching it: the loading flag is set true, the list is
        // replaced by the empty collection and the error is cleared. The name is read from fifth
        // at tap time, so the loader gets the current text.
        case 9: {
            CoroutineScope coroutineScope2 = (CoroutineScope) this.first;
            MutableState mutableState10 = (MutableState) this.second;
            MutableState mutableState11 = (MutableState) this.third;
            MutableState mutableState12 = (MutableState) this.fourth;
            MutableState mutableState13 = (MutableState) this.fifth;
            mutableState10.setValue(Boolean.TRUE);
            mutableState11.setValue(EmptyCollections.INSTANCE);
            mutableState12.setValue(null);
            String str9 = (String) mutableState13.getValue();
            Coroutines.launch(coroutineScope2, null, new OrgAccessLoader(str9, mutableState11, mutableState12, mutableState10, null), 3);
            return Unit.INSTANCE;
        }
        // Puts the item returned by ProjectsKt.withSingleSelect under the item's id, replacing any
        // earlier entry for that id, then clears the state in second.
        case 10: {
            Map map = (Map) this.first;
            ProjectField projectField = (ProjectField) this.fifth;
            ProjectOption projectOption = (ProjectOption) this.third;
            ProjectItem projectItem = (ProjectItem) this.fourth;
            MutableState mutableState14 = (MutableState) this.second;
            map.put(projectItem.getId(), ProjectsKt.withSingleSelect(projectItem, projectField, projectOption));
            mutableState14.setValue(null);
            return Unit.INSTANCE;
        }
        case 11: {
            TaskRunner taskRunner5 = (TaskRunner) this.first;
            NavigationController navigationController3 = (NavigationController) this.fourth;
            String str10 = (String) this.fifth;
            String str11 = (String) this.second;
            app.diff.ChangedFile commitFileHolder = (app.diff.ChangedFile) this.third;
            // The pull is read from the runner's current state; while it is null, both fallbacks
            // below apply and no sha is passed to FileView.
            Pull pull = (Pull) taskRunner5.getState().getValue();
            PrBranch head = pull != null ? pull.getHead() : null;
            // Prefer the head branch's repository; fall back to the captured owner and name.
            Repo repo;
            User owner;
            String login;
            // Login and name fall back independently: a head repo that has a name but no owner
            // login yields the captured login paired with the head repo's name.
            if (head == null || (repo = head.getRepo()) == null || (owner = repo.getOwner()) == null || (login = owner.getLogin()) == null) {
                login = str10;
            }
            Repo headRepo;
            String name;
            if (head == null || (headRepo = head.getRepo()) == null || (name = headRepo.getName()) == null) {
                name = str11;
            }
            navigationController3.pushScreen(new FileView(login, name, commitFileHolder.getFile().getFilename(), head != null ? head.getSha() : null, null));
            return Unit.INSTANCE;
        }
        // Picks the toast from the anchor: a start comment gives the saved message; otherwise a
        // plain comment gives the posted message; otherwise the added-to-pending-review message.
        // Both runners are refreshed afterwards, third before fifth.
        case 12: {
            Context context6 = (Context) this.first;
            ReviewAnchor reviewAnchor = (ReviewAnchor) this.fourth;
            TaskRunner taskRunner6 = (TaskRunner) this.fifth;
            MutableState mutableState15 = (MutableState) this.second;
            TaskRunner taskRunner7 = (TaskRunner) this.third;
            mutableState15.setValue(null);
            IssueUiUtils.showToast(context6, reviewAnchor.getStartComment() != null ? Strings.get("已保存") : reviewAnchor.getComment() != null ? Strings.get("评论已发表") : Strings.get("已加入待提交审查"));
            taskRunner7.refresh(true);
            taskRunner6.refresh(true);
            return Unit.INSTANCE;
        }
        // Builds the download details for a source zip of the branch or tag in first, and uses the
        // repo's default branch when none is captured.
        case 13: {
            MutableState mutableState16 = (MutableState) this.second;
            Repo repo2 = (Repo) this.fourth;
            String str12 = (String) this.fifth;
            String str13 = (String) this.third;
            String str14 = (String) this.first;
            if (str14 == null) {
                str14 = repo2.getDefaultBranch();
            }
            // The file name is assembled from the repo name, a dash, the branch passed through
            // StringHelper.replace with '/' and '-', and .zip.
            String strJoinParts = DataClassHelper.joinParts(repo2.getName(), "-", StringHelper.replace(str14, '/', '-'), ".zip");
            // The download URL also depends on whether the repo is private, and the same flag is
            // stored in FileInfo.
            String strRepoZipDownloadUrl = NetKt.repoZipDownloadUrl(str12, str13, str14, repo2.isPrivate());
            boolean zIsPrivate = repo2.isPrivate();
            // Four label/value rows: the contents naming the ref, the repository path, a size note
            // saying GitHub packs the archive on download so its size is unknown, and a note that
            // commit history and submodules are not included.
            Pair[] labeledValueArr = new Pair[4];
            String str15 = Strings.get("内容");
            labeledValueArr[0] = new Pair(str15, Strings.format("分支 / 标签 {0} 的完整源代码（zip 压缩包）", str14));
            labeledValueArr[1] = new Pair(Strings.get("仓库"), StringFormatKt.joinPath(str12, "/", str13));
            labeledValueArr[2] = new Pair(Strings.get("大小"), Strings.get("下载时由 GitHub 实时打包，大小未知"));
            labeledValueArr[3] = new Pair(Strings.get("说明"), Strings.get("不含提交历史，也不含子模块内容"));
            mutableState16.setValue(new FileInfo(strJoinParts, strRepoZipDownloadUrl, zIsPrivate, ListHelpers.asList(labeledValueArr), "application/zip"));
            return Unit.INSTANCE;
        }
        // Reached by any kind outside 0 to 13. Second holds a text, third a boolean, and fourth
        // and fifth two integer filters.
        default: {
            NavigationController navigationController4 = (NavigationController) this.first;
            MutableState mutableState17 = (MutableState) this.second;
            MutableState mutableState18 = (MutableState) this.third;
            MutableIntState mutableFilter = (MutableIntState) this.fourth;
            MutableIntState mutableFilter2 = (MutableIntState) this.fifth;
            // With no filter set, open the create screen; otherwise clear the filters.
            if (StringUtils.isBlankText((String) mutableState17.getValue()) && !((Boolean) mutableState18.getValue()).booleanValue() && mutableFilter.getValue() == 0 && mutableFilter2.getValue() == 0) {
                navigationController4.pushScreen(CreateRepoScreen.INSTANCE);
            } else {
                mutableState17.setValue("");
                mutableState18.setValue(Boolean.FALSE);
                mutableFilter.setValue(0);
                mutableFilter2.setValue(0);
            }
            return Unit.INSTANCE;
        }
        }
    }

    /**
     * Layout: obj2 goes to fourth, obj3 to fifth and obj4 to third.
     */
    public GithubActionLambda(Object obj, MutableState mutableState, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.first = obj;
        this.second = mutableState;
        this.fourth = obj2;
        this.fifth = obj3;
        this.third = obj4;
    }

    /**
     * Layout: obj2 goes to fourth, obj3 to fifth, obj4 to third and the MutableState to second.
     */
    public GithubActionLambda(Object obj, Object obj2, Object obj3, Object obj4, MutableState mutableState, int i) {
        this.kind = i;
        this.first = obj;
        this.fourth = obj2;
        this.fifth = obj3;
        this.third = obj4;
        this.second = mutableState;
    }

    /**
     * Layout: obj2 goes to fourth, obj3 to fifth, obj4 to second and obj5 to third.
     */
    public GithubActionLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.kind = i;
        this.first = obj;
        this.fourth = obj2;
        this.fifth = obj3;
        this.second = obj4;
        this.third = obj5;
    }

    /**
     * Fixes kind 7 and puts the API in fourth, the state in second, the paged source in fifth and
     * the context in third, the slots that branch casts from.
     */
    public GithubActionLambda(NotificationState notificationState, Api2 api2, MutableState mutableState, PagedSource pagedSource, Context context) {
        this.kind = 7;
        this.first = notificationState;
        this.fourth = api2;
        this.second = mutableState;
        this.fifth = pagedSource;
        this.third = context;
    }
}
