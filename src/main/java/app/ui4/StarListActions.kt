/*
 * Provides a no-argument action whose constructor fixes kind and stores the captured values in
 * generic fields; invoke casts those fields back according to kind. Kind 0 submits a star-list
 * update through StarListBatch, kind 1 saves a draft in a coroutine, and the remaining case
 * toggles a repository's star optimistically before running the request. invoke only works if the
 * fields are laid out the way the matching constructor set them; otherwise a cast throws
 * ClassCastException.
 */
package app.ui4

import android.content.Context
import com.pelbevex.data.DraftController
import com.pelbevex.data.Repo
import com.pelbevex.data.StarListAccount
import g2.*
import n4.a
import i4.S
import app.nav.AnyTaskRunner
import app.starlist.ScreenActionLambda
import app.sync2.saveDraft
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch
import sb.a

/** 星标列表相关的点击动作；[kind] 区分三种用法，其余字段按用法存放捕获的值。 */
class StarListActions : Function0<Unit> {
    /**
     * The constructors set only 0, 1 or 2. Value 2, like any value other than 0 or 1, is handled
     * by the else branch of invoke.
     */
    val kind: Int
    val subject: Any?
    val flag: Boolean
    val first: Any?
    val second: Any?
    val third: Any?
    val busy: androidx.compose.runtime.MutableState<Boolean>
    /**
     * Holds a Context for the star toggle and a coroutine scope for the other two kinds.
     */
    val host: Any?
    val extra: Any?
    val payload: Any?

    /** 切换仓库星标：先乐观更新星标状态与星标数，再发起请求。 */
    constructor(
        owner: sb.b_2,
        starred: Boolean,
        repoHolder: sb.i,
        repo: Repo,
        starredHolder: sb.i,
        busy: androidx.compose.runtime.MutableState<Boolean>,
        context: Context,
        text: String?,
        detail: String?,
    ) {
        // In this layout, subject is the owner, first and third are the repo and starred holders,
        // second is the fallback Repo, and extra and payload are the optional owner login and repo
        // name.
        kind = 2
        subject = owner
        flag = starred
        first = repoHolder
        second = repo
        third = starredHolder
        this.busy = busy
        host = context
        extra = text
        payload = detail
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                val scope = host as xc.y_2
                val dialog = subject as androidx.compose.runtime.MutableState<*>
                val account = payload as StarListAccount
                val text = extra as String
                // The update is skipped while StarListBatch reports busy as set, or when the
                // locked flag is true.
                if (!StarListBatch.isSet(busy) && !flag) {
                    StarListBatch.launchUpdate(
                        scope, dialog, busy, account, text,
                        first as androidx.compose.runtime.MutableState<*>, second as androidx.compose.runtime.MutableState<*>, third as androidx.compose.runtime.MutableState<*>,
                    )
                }
            }
            1 -> {
                val scope = host as xc.y_2
                val error = subject as androidx.compose.runtime.MutableState<Any?>
                val firstState = first as androidx.compose.runtime.MutableState<*>
                val secondState = second as androidx.compose.runtime.MutableState<*>
                val thirdState = third as androidx.compose.runtime.MutableState<*>
                val controller = payload as DraftController
                val onSaved = extra as mc.g_2
                if (flag) {
                    // busy is set and the old error is cleared before the coroutine starts. When
                    // ready is false, nothing changes.
                    busy.value = true
                    error.value = null
                    val firstText = firstState.value as String
                    val secondText = secondState.value as String
                    // thirdState must hold an n4.w_2. Note that saveDraft receives the texts in
                    // second, third, first order.
                    val thirdText = (thirdState.value as n4.w_2).a.S
                    @Suppress("UNCHECKED_CAST")
                    scope.launch { saveDraft(secondText, thirdText, firstText, controller, onSaved as suspend (String, String, String) -> Unit, error as MutableState<String?>, busy) }
                }
            }
            else -> {
                val owner = subject as sb.b_2
                val repoHolder = first as sb.i
                var repo = second as Repo
                val starredHolder = third as sb.i
                val context = host as Context
                val text = extra as String?
                val detail = payload as String?
                if (!busy.value && ac.n_2.r0(owner)) {
                    val starred = flag
                    val nowStarred = !starred
                    // The latest repo in repoHolder is preferred over the one captured at
                    // construction, so a star count updated after this action was created is the
                    // one adjusted.
                    val current = repoHolder.result as Repo?
                    if (current != null) {
                        repo = current
                    }
                    starredHolder.a(nowStarred)
                    // For example, an unstarred repo with 10 stars shows 11. A starred repo
                    // showing 0 would drop to -1, which is clamped to 0.
                    val count = repo.stargazersCount + (if (!starred) 1 else -1)
                    repoHolder.a(repo.copy(stargazersCount = if (count < 0) 0 else count))
                    busy.value = true
                    // onResult captures the pre-toggle starred flag and the repo as it was read
                    // before the optimistic copy.
                    val onResult = ScreenActionLambda(owner, starredHolder, starred, repoHolder, repo, context)
                    // When text or detail is null, the repo owner's login and the repo name are
                    // used as the request's fallbacks.
                    val task: suspend () -> Unit = { runReleaseActions(owner, repoHolder as AnyTaskRunner, starredHolder as AnyTaskRunner, text ?: repo.owner.login, detail ?: repo.name, nowStarred, busy) }
                    ac.n_2.e(owner, onResult, a2.d0_2(25), task)
                }
            }
        }
    }

    /** 提交星标列表修改；忙碌中或 [locked] 为真时不做任何事。 */
    constructor(
        locked: Boolean,
        busy: androidx.compose.runtime.MutableState<Boolean>,
        scope: xc.y_2,
        dialog: androidx.compose.runtime.MutableState<*>,
        account: StarListAccount,
        text: String?,
        firstState: androidx.compose.runtime.MutableState<*>,
        secondState: androidx.compose.runtime.MutableState<*>,
        thirdState: androidx.compose.runtime.MutableState<*>,
    ) {
        // In this layout, flag is the locked switch, subject is the dialog state and payload is
        // the StarListAccount.
        kind = 0
        flag = locked
        this.busy = busy
        host = scope
        subject = dialog
        payload = account
        extra = text
        first = firstState
        second = secondState
        third = thirdState
    }

    /** 保存草稿：仅当 [ready] 为真时置忙、清除错误并启动保存。 */
    constructor(
        ready: Boolean,
        scope: xc.y_2,
        busy: androidx.compose.runtime.MutableState<Boolean>,
        error: androidx.compose.runtime.MutableState<*>,
        firstState: androidx.compose.runtime.MutableState<*>,
        secondState: androidx.compose.runtime.MutableState<*>,
        thirdState: androidx.compose.runtime.MutableState<*>,
        controller: DraftController,
        onSaved: mc.g_2,
    ) {
        // In this layout, flag is the ready switch, subject holds the error, payload is the
        // DraftController and extra is the onSaved callback.
        kind = 1
        flag = ready
        host = scope
        this.busy = busy
        subject = error
        first = firstState
        second = secondState
        third = thirdState
        payload = controller
        extra = onSaved
    }
}
