/*
 * Holds one editable draft for a login and context, backed by DraftStore. It loads once at
 * construction; update and save mark it dirty and schedule a debounced write on Drafts.scope;
 * flush forces any pending write, and submitted or clear wipe both memory and store. All mutable
 * fields are guarded by lock, including inside the background persist. Failures from the store are
 * kept as a message in Compose state instead of being thrown.
 */
package com.pelbevex.data

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.i18n.Strings

// 草稿控制器：UI 变化只改内存态并标脏；持久化由去抖任务或 flush 在锁内完成。
// `suppressed`：提交后再次传回的同一个值不会重新写成草稿。
class DraftController(
    private val store: DraftStore,
    private val login: String?,
    private val context: String,
) {
    val initial: DraftValue
    private var current: DraftValue
    private var dirty = false
    private var job: Job? = null
    private var suppressed: DraftValue? = null
    private val lock = Any()
    private val errorState = mutableStateOf<String?>(null)

    init {
        // Without a login, nothing is loaded, and every later update, submit or persist returns
        // early.
        val loaded = if (login != null) {
            val result = runCatching { store.load(login, context) }
            // On a load failure, the draft starts empty, and the stored copy is left untouched.
            result.exceptionOrNull()?.let {
                errorState.value = Strings.format("草稿读取失败，原数据已保留：{0}", it.message)
                DraftValue()
            } ?: result.getOrNull()
        } else null
        initial = loaded ?: DraftValue()
        current = initial
    }

    val error: String?
        get() = errorState.value

    // 标脏，不同步写；350ms 去抖后由任务持久化。
    fun update(value: DraftValue) = synchronized(lock) {
        // Only an exact repeat of the last submitted value is ignored; any different value lifts
        // the suppression for good.
        if (login == null || value == suppressed) return@synchronized
        suppressed = null
        if (current == value) return@synchronized
        current = value
        dirty = true
        // Cancelling the earlier job means only the last change within 350 ms reaches the store.
        job?.cancel()
        job = Drafts.scope.launch {
            delay(350)
            persist()
        }
    }

    // 提交的值与当前草稿一致时，清空内存草稿并删除存储。
    fun submitted(value: DraftValue) = synchronized(lock) {
        if (login == null) return@synchronized
        // A submission that differs from the current draft leaves the draft and the store
        // unchanged.
        if (current != value) return@synchronized
        job?.cancel()
        val result = runCatching { store.clear(login, context) }
        result.onSuccess { errorState.value = null }
        result.exceptionOrNull()?.let {
            errorState.value = Strings.format("已提交，但草稿清理失败：{0}", it.message)
        }
        current = DraftValue()
        // This lets a UI that echoes the submitted value back through update avoid recreating the
        // draft.
        suppressed = value
        dirty = false
    }

    /** Keeps [body] as the draft's body, as the review comment editor saves each edit. */
    fun save(body: String) = update(synchronized(lock) { current }.copy(body = body))

    /** Drops the draft once what it held was sent. */
    fun clear() = submitted(synchronized(lock) { current })

    // 有未保存的修改时立即安排一次持久化。
    fun flush() = synchronized(lock) {
        job?.cancel()
        // The write is scheduled immediately, with no delay; when nothing is dirty, this only
        // cancels the pending job.
        if (dirty) job = Drafts.scope.launch { persist() }
    }

    private fun persist(): Unit = synchronized(lock) {
        val owner = login ?: return@synchronized
        // submitted may have cleared dirty between scheduling and running, so the write is skipped
        // then.
        if (!dirty) return@synchronized
        val result = runCatching { store.save(owner, context, current) }
        result.onSuccess {
            // On failure dirty stays set, so a later flush or update tries the write again.
            dirty = false
            errorState.value = null
        }
        result.exceptionOrNull()?.let {
            errorState.value = Strings.format("草稿保存失败：{0}", it.message)
        }
    }
}
