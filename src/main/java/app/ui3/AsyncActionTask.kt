/*
 * Wraps one of several UI actions in a single no-argument function object, with the behavior
 * chosen by an integer variant fixed at construction. Each secondary constructor lays its named
 * arguments into the slots arg0 to arg7 in its own order, and invoke casts those slots back by
 * position. A change to a constructor's argument order must therefore be matched in its branch's
 * casts. Branches that launch a coroutine or request first set busy or clear the error state, then
 * pass completion to handler objects; the other branches update state directly. invoke returns
 * Unit on every path.
 */
package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.dispatch.runRequest as runAction
import app.dispatch.launchRequest as runRequest
import app.dispatch.launchRequest as runSafely
import app.nav.Api2
import app.nav.NavigationController
import app.nav.TaskRunner
import app.i18n.Strings
import app.ui.ActionCoroutine
import app.ui.screens.SuspendAction2
import app.ui2.SettingsCoroutine
import app.ui4.ActionFailureHandler
import app.ui4.ErrorMessageHandler
import app.ui4.GitHubActionCoroutine
import app.ui4.Kind as NotificationPage
import app.ui4.NotificationState
import app.ui4.TaskRefreshHandler
import app.ui4.refreshNotifications
import app.ui5.DiscussionRefresher
import app.util.IdSet
import com.pelbevex.data.Discussion
import com.pelbevex.data.Invitation
import com.pelbevex.data.Notification
import com.pelbevex.data.ProjectField
import com.pelbevex.data.ProjectItem
import com.pelbevex.data.SettingsBackupCodec
import com.pelbevex.data.SettingsBackupPayload
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui3.IssueUiUtils.showToast

/**
 * arg1 is the only slot typed as non-null MutableState, so every constructor must put a state
 * object second.
 */
class AsyncActionTask private constructor(private val variant: Int, private val arg0: Any?, private val arg1: MutableState<*>, private val arg2: Any?, private val arg3: Any?, private val arg4: Any?, private val arg5: Any?, private val arg6: Any?, private val arg7: Any?) : () -> Any? {

        /**
         * The payload lands in arg5; a null payload makes invoke parse the text instead of
         * launching anything.
         */
        constructor(payload: SettingsBackupPayload?, scope: CoroutineScope, text: MutableState<String>, parsed: MutableState<SettingsBackupPayload?>, error: MutableState<String?>, busy: MutableState<Boolean>, context: Context, onBack: () -> Unit) :
            this(3, scope, text, parsed, error, busy, payload, context, onBack)

        /**
         * The variant-5 branch reads title, body and selection from arg1 to arg3, and failure,
         * drafts, context and field from arg4 to arg7.
         */
        constructor(added: Ref.ObjectRef<ProjectItem?>, failure: Ref.ObjectRef<String?>, drafts: MutableList<ProjectItem>, context: Context, field: ProjectField?, title: MutableState<String>, body: MutableState<String>, selection: MutableState<*>) :
            this(5, added, title, body, selection, failure, drafts, context, field)

        /**
         * The variant is passed through unchanged, so callers use 1 (Discussion target), 6
         * (Invitation target) or another value that reaches the final branch (String target);
         * first and second become arg2 and arg3, owner and repo become arg4 and arg5.
         */
        constructor(api: Api2, state: MutableState<*>, context: Context, first: Any?, second: Any?, owner: String, repo: String, target: Any?, variant: Int) :
            this(variant, api, state, first, second, owner, repo, context, target)

        /**
         * Puts pending in arg4 ahead of owner and repo, which is why branch 2 reads pending from
         * arg4.
         */
        constructor(api: Api2, busy: MutableState<Boolean>, error: MutableState<String?>, result: MutableState<*>, owner: String, repo: String, onResult: (Any?) -> Any?, pending: MutableState<*>) :
            this(2, api, busy, error, result, pending, owner, repo, onResult)

        /**
         * Items go to arg3 and the error state to arg1, which swaps their order relative to the
         * parameter list.
         */
        constructor(page: NotificationPage, items: ArrayList<*>, error: MutableState<*>, notificationState: NotificationState, api: Api2, context: Context, cleared: IdSet, selectionMode: MutableState<Boolean>) :
            this(4, page, error, selectionMode, items, notificationState, api, context, cleared)

        constructor(scope: CoroutineScope, preset: MutableState<String?>, headers: MutableState<String?>, model: MutableState<String?>, error: MutableState<String?>, busy: MutableState<Boolean>, context: Context, onBack: () -> Unit) :
            this(0, scope, preset, headers, model, error, busy, context, onBack)

        @Suppress("UNCHECKED_CAST")
        override fun invoke(): Any? {
            when (variant) {
                0 -> {
                    val scope = arg0 as CoroutineScope
                    val preset = arg1 as MutableState<String?>
                    val headers = arg2 as MutableState<String?>
                    val model = arg3 as MutableState<String?>
                    val error = arg4 as MutableState<String?>
                    val busy = arg5 as MutableState<Boolean>
                    val context = arg6 as Context
                    val onBack = arg7 as () -> Unit
                    val proxy =
                        try {
                            // If building the proxy throws, the message is shown and nothing else
                            // happens: busy stays unchanged and no coroutine starts.
                            buildProxy(preset, headers, model)
                        } catch (e: Exception) {
                            error.value = e.message
                            return Unit
                        }
                    // busy is set only after the proxy has been built, so a failed build never
                    // leaves the screen marked busy.
                    busy.value = true
                    scope.launch(block = SettingsCoroutine(proxy, context, onBack, error, busy, null, 8))
                }

                1 -> {
                    val api = arg0 as Api2
                    val busy = arg1 as MutableState<Boolean>
                    val error = arg2 as MutableState<Any?>
                    val nav = arg3 as NavigationController
                    val owner = arg4 as String
                    val repo = arg5 as String
                    val context = arg6 as Context
                    val discussion = arg7 as Discussion
                    busy.value = true
                    // runRequest here is launchRequest imported under an alias, the same function
                    // that runSafely names below; it takes a failure handler, a success handler
                    // and then the action.
                    api.runRequest(
                        ErrorMessageHandler(context, busy, error, 0),
                        DiscussionRefresher(
                            context,
                            nav,
                            owner,
                            repo,
                            busy,
                            error,
                            1
                        ),
                        SuspendAction2(discussion, null, 4)
                    )
                }

                2 -> {
                    val api = arg0 as Api2
                    val error = arg2 as MutableState<String?>
                    val result = arg3 as MutableState<Any?>
                    val owner = arg5 as String
                    val repo = arg6 as String
                    val onResult = arg7 as (Any?) -> Any?
                    val pending = arg4 as MutableState<Any?>
                    val busy = arg1 as MutableState<Boolean>
                    busy.value = true
                    // Clears any earlier error before the new attempt, so a stale message does not
                    // remain beside the busy state.
                    error.value = null
                    // runAction is app.dispatch.runRequest, a different function from
                    // launchRequest, and takes only a failure handler and the coroutine.
                    api.runAction(
                        ActionFailureHandler(busy, result, error, 1),
                        GitHubActionCoroutine(owner, repo, onResult, pending, result, busy, null, 0)
                    )
                }

                3 -> {
                    val payload = arg5 as SettingsBackupPayload?
                    val scope = arg0 as CoroutineScope
                    val text = arg1 as State<String>
                    val parsed = arg2 as MutableState<SettingsBackupPayload?>
                    val error = arg3 as MutableState<String?>
                    val busy = arg4 as MutableState<Boolean>
                    val context = arg6 as Context
                    val onBack = arg7 as () -> Unit
                    // This branch has two steps: with no payload it only decodes the text into
                    // parsed, and with a payload it applies that payload in a coroutine.
                    if (payload == null) {
                        runCatching { SettingsBackupCodec.decode(text.value) }
                            .onSuccess { parsed.value = it; error.value = null }
                            .onFailure {
                                // A localized fallback is used when the thrown exception carries
                                // no message.
                                error.value = it.message
                                    ?: Strings.localize("设置内容无效")
                            }
                    } else {
                        busy.value = true
                        scope.launch(block = SettingsCoroutine(payload, context, onBack, error, busy, null, 14))
                    }
                }

                4 -> {
                    val page = arg0 as NotificationPage
                    val items = arg3 as ArrayList<Notification>
                    val notificationState = arg4 as NotificationState
                    val api = arg5 as Api2
                    val context = arg6 as Context
                    val cleared = arg7 as IdSet
                    val selectionMode = arg2 as MutableState<Boolean>
                    val error = arg1 as MutableState<Any?>
                    // The error is cleared before the refresh, so any new error comes from this
                    // refresh.
                    error.value = null
                    refreshNotifications(notificationState, api, context, page, items)
                    // After the refresh the branch leaves selection mode and empties the set of
                    // cleared ids, so no stale selection remains.
                    selectionMode.value = false
                    cleared.clear()
                }

                5 -> {
                    val added = arg0 as Ref.ObjectRef<ProjectItem?>
                    val failure = arg4 as Ref.ObjectRef<String?>
                    val drafts = arg5 as MutableList<ProjectItem>
                    val context = arg6 as Context
                    val field = arg7 as ProjectField?
                    val title = arg1 as MutableState<String>
                    val body = arg2 as MutableState<String>
                    val selection = arg3 as MutableState<Any?>
                    val item = added.element
                    // A newly added item goes to index 0, so it shows first among the drafts.
                    if (item != null) {
                        drafts.add(0, item)
                    }
                    val message = failure.element
                    // The toast fills {0} with the field name, or a localized fallback label when
                    // field is null, and {1} with the failure text; for example, a null field with
                    // message "x" yields the fallback label and "x".
                    if (message != null) {
                        showToast(
                            context,
                            Strings.format(
                                "草稿已添加，但未能设置{0}：{1}",
                                field?.name
                                    ?: Strings.localize("状态"), message
                            )
                        )
                    }
                    // The inputs are reset whether or not an item was added and whether or not the
                    // follow-up step failed.
                    title.value = ""
                    body.value = ""
                    selection.value = null
                }

                6 -> {
                    val api = arg0 as Api2
                    val error = arg1 as MutableState<String?>
                    val context = arg6 as Context
                    val list = arg2 as TaskRunner<*>
                    val tab = arg3 as TaskRunner<*>
                    // nav and group hold the strings passed as owner and repo to the shared
                    // constructor.
                    val nav = arg4 as String
                    val group = arg5 as String
                    val item = arg7 as Invitation
                    error.value = null
                    // Clears the error and then starts the request through launchRequest with an
                    // HTTP failure handler and a handler that refreshes both task runners.
                    api.runSafely(
                        HttpRequestHandler(context, 16),
                        TaskRefreshHandler(list, tab, 2),
                        ActionCoroutine(nav, group, item, null, 9)
                    )
                }

                else -> {
                    val api = arg0 as Api2
                    val error = arg1 as MutableState<String?>
                    val context = arg6 as Context
                    val list = arg2 as TaskRunner<*>
                    val tab = arg3 as TaskRunner<*>
                    val nav = arg4 as String
                    val group = arg5 as String
                    // This branch matches branch 6 except that the target is a String instead of
                    // an Invitation, and it uses different handler and coroutine variant codes.
                    val item = arg7 as String
                    error.value = null
                    api.runSafely(
                        HttpRequestHandler(context, 17),
                        TaskRefreshHandler(list, tab, 1),
                        ActionCoroutine(nav, group, item, null, 8)
                    )
                }
            }
            // Reached by every branch except the early return in branch 0, which also returns
            // Unit.
            return Unit
        }
    }
