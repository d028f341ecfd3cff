/*
 * Fetches contributor pages through the supplied suspend function and publishes each new immutable
 * state through a StateFlow. A mutex lets only one fetch run at a time: loadNext drops the request
 * if the lock is held, while the scan loop waits for it. While the state reports the scanning
 * phase, the scan loop keeps fetching with a pause between pages, and ends on a failed fetch, a
 * missing next page or a phase change. The state transitions come from the ContributorSearch
 * extensions, and busy is cleared on success, failure and cancellation.
 */
package com.pelbevex.data

import app.i18n.translate
import app.i18n.translateFormat
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Loads contributor pages one at a time and drives the incremental filtered scan. */
class ContributorPager(
    private val scope: CoroutineScope,
    initial: ContributorListState,
    private val fetchPage: suspend (Int) -> ContributorPage,
    private val pauseMillis: Long = CONTRIBUTOR_SCAN_PAUSE_MILLIS,
) {
    /**
     * Serializes fetchLocked, so a manual load and the scan loop never fetch at the same time.
     */
    private val gate = Mutex()
    private var pageJob: Job? = null
    private var scanJob: Job? = null
    private val _state: MutableStateFlow<ContributorListState> = MutableStateFlow(initial)
    val state: StateFlow<ContributorListState> = _state.asStateFlow()

    fun loadNext() {
        // Cheap pre-check that skips locking when the state is busy, has an error or has no next
        // page; fetchLocked checks again under the lock.
        _state.value.beginPage() ?: return
        // tryLock rather than lock, so a request made during an in-flight fetch is dropped instead
        // of queued.
        if (!gate.tryLock()) return
        pageJob = scope.launch {
            try {
                fetchLocked()
            } finally {
                // Released in finally, so a failed or cancelled fetch still frees the gate.
                gate.unlock()
            }
        }
    }

    fun resume() {
        _state.value = _state.value.resume()
        // Because resume clears the error, beginPage can pass again and the same page is retried.
        if (_state.value.scanPhase == ContributorScanPhase.Scanning) launchScan() else loadNext()
    }

    fun stopScan() {
        scanJob?.cancel()
        scanJob = null
        _state.value = _state.value.stopScan()
    }

    fun setQuery(query: String) {
        val current = _state.value
        // Compares normalized forms, so " Foo" after "foo" changes nothing and leaves a running
        // scan alone.
        if (normalizeContributorQuery(query) == current.query) return
        scanJob?.cancel()
        scanJob = null
        _state.value = current.withQuery(query)
        if (_state.value.scanPhase == ContributorScanPhase.Scanning) launchScan()
    }

    fun close() {
        scanJob?.cancel()
        pageJob?.cancel()
        scanJob = null
        pageJob = null
    }

    private fun launchScan() {
        scanJob?.cancel()
        scanJob = scope.launch {
            if (_state.value.scanPhase != ContributorScanPhase.Scanning) return@launch
            // The first page of a scan is fetched without the pause.
            val shouldContinue = gate.withLock { fetchLocked() }
            if (!shouldContinue) return@launch
            while (_state.value.scanPhase == ContributorScanPhase.Scanning) {
                delay(pauseMillis)
                // The phase is re-checked after the delay, since stopScan may have run during it.
                if (_state.value.scanPhase != ContributorScanPhase.Scanning) break
                if (!gate.withLock { fetchLocked() }) break
            }
        }
    }

    private suspend fun fetchLocked(): Boolean {
        // A null here means busy, errored or exhausted, and false ends the scan loop.
        val current = _state.value.beginPage() ?: return false
        val pageNumber = current.nextPage ?: return false
        // Publishes busy = true before the request, so a concurrent beginPage returns null.
        _state.value = current
        try {
            val page = fetchPage(pageNumber)
            _state.value = _state.value.finishPage(page)
            return true
        } catch (cause: CancellationException) {
            // Clears busy without setting an error, then rethrows so the coroutine still finishes
            // as cancelled.
            _state.value = _state.value.abandonPage()
            throw cause
        } catch (cause: Exception) {
            _state.value = _state.value.failPage(
                translateFormat("第 {0} 页加载失败：{1}", pageNumber, (cause.message?.take(180) ?: translate("请求失败"))),
            )
        }
        // Reached only after a failure, so the scan stops on the error.
        return false
    }
}
