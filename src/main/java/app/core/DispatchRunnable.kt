/*
 * Defers a set of unrelated small jobs behind one Runnable type, so that each posted task carries
 * up to three untyped arguments plus an integer selector. When the task runs, it casts the
 * arguments back to the types that the selected branch expects and performs that one job. Jobs
 * include the following: bookkeeping for pending requests, loading emoji font metadata, syncing
 * surfaces, swapping observers, refreshing a player queue, completing processor and surface
 * requests, starting a floating toolbar, recording page URLs and registering camera callbacks. The
 * creator must pair the right kind with the right argument order, or the casts throw
 * ClassCastException.
 */
package app.core

import android.hardware.camera2.CameraCaptureSession
import android.util.ArrayMap
import android.util.Log
import android.util.Pair
import android.view.Surface
import android.view.SurfaceView
import android.webkit.WebView
import androidx.lifecycle.c0_2
import androidx.lifecycle.e0_2
import androidx.lifecycle.h0_2
import app.camera.ActivityUtils
import app.camera.FrameInput
import app.cameraimpl.CameraCallback
import app.cameraimpl.ResultListener
import app.cameraimpl.StateObserver
import app.checks.Checks
import app.collect.FrozenList
import app.collect.QueueSource
import app.compat.SetShortcutVisibleAction
import app.compat.TransactionFactory
import app.concurrent.Completer
import app.effects.EffectProcessor
import app.emoji.EmojiConfigLoader
import app.fonts.FontMetadataLoader
import app.fonts.LoaderCallbackWrapper
import app.fonts.MetadataLoader
import app.futures.FailureCallback
import app.internal.CameraImpl
import app.internal.QueueTracker
import app.media.PeriodInfo
import app.menu.FloatingCallback
import app.menu.MenuPopulator
import app.menu.TextToolbar
import app.menu.ToolbarSession
import app.player.PlayerCallbacks
import app.player.PlayerImpl
import app.player.PlayerListener
import app.preview.SurfaceViewPreview
import app.processing.OutputTarget
import app.processing.SurfaceProcessor
import app.requests.PendingRequest
import app.sequence.EntryConsumer
import app.session.SessionCallbackAdapter
import app.source.MoveAction
import app.source.PeriodId
import app.state.ClockFactory
import app.tasks.IndexedTask
import app.text.StringPrefixes
import app.text.StringUtils
import app.ui.screens.SerializerSupplier
import app.ui3.DefaultStateHolder
import app.util.FlowCollectorHelper
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor
import androidx.lifecycle.i
import androidx.lifecycle.f
import app.collect.snapshot
import app.player.currentState
import app.player.dispatch
import app.session.onSurfacePrepared
import g2.setValue

/** Runs one of several small deferred tasks; [kind] selects the task and [first], [second], [third] hold its arguments. */
class DispatchRunnable(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : Runnable {
    /**
     * Every branch starts with unchecked casts, so a mismatch between kind and arguments fails
     * here at run time rather than at construction.
     */
    override fun run() {
        // Kinds 0 through 14 are matched explicitly, and any other value falls through to the
        // surface-prepared forwarding branch at the end.
        when (kind) {
            0 -> {
                val monitor = first as RequestMonitor
                val listener = second as DragScope?
                val request = third as PendingRequest?
                Log.d("RequestMonitor", "RequestListener $listener done $monitor")
                // The request is dropped from the monitor's pending collection only after the
                // completion has been logged.
                monitor.pending.remove(request)
            }
            1 -> {
                val grantor = first as EmojiConfigLoader
                val callback = second as FailureCallback
                val executor = third as ThreadPoolExecutor
                // Any Throwable in this block, including the explicit RuntimeException below,
                // lands in the catch block. There it is reported to the callback and the executor
                // is shut down, so it is not reused after a failed load.
                try {
                    val providerResult = FlowCollectorHelper.findFontConfig(grantor.context)
                    if (providerResult == null) {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    }
                    val metadataLoader = providerResult.loader as FontMetadataLoader
                    // The executor is assigned while holding the loader's own lock, before load
                    // starts, so that the loader already sees it when loading begins.
                    synchronized(metadataLoader.lock) {
                        metadataLoader.executor = executor
                    }
                    val provider = providerResult.loader
                    (provider as MetadataLoader).load(LoaderCallbackWrapper(callback, executor))
                } catch (t: Throwable) {
                    callback.onFailed(t)
                    executor.shutdown()
                }
            }
            2 -> {
                val holder = first as SurfaceSyncHolder
                val sv = second as SurfaceView
                val action = third as h0_2
                val sc = sv.rootSurfaceControl
                // With no root surface control, nothing happens: no sync group is stored and the
                // action never runs.
                if (sc != null) {
                    val transaction = SetShortcutVisibleAction.newSyncGroup()
                    holder.syncGroup = transaction
                    // checkState throws if the surface control cannot join the group, in which
                    // case the action is skipped and no transaction is applied.
                    Checks.checkState(transaction.add(sc, IndexedTask(1)))
                    action.run()
                    SerializerSupplier.applyOnDraw(sc, TransactionFactory.newTransaction())
                }
            }
            3 -> {
                val owner = first as ObserverHolder
                val oldObserver = second as StateObserver?
                val newObserver = third as StateObserver?
                val lifecycle: c0_2 = owner.observable as e0_2
                oldObserver?.let { lifecycle.i(it) }
                lifecycle.f(newObserver)
            }
            4 -> {
                val that = first as PlayerCallbacks
                val totalItems = second as QueueSource
                val source = third as PeriodId?
                val tracker = that.analytics
                // The snapshot is copied into an immutable list, so later changes to the source
                // queue do not alter the tracker's stored queue.
                val currentList = totalItems.snapshot()
                val dragDecorTemplateList = tracker.queueTracker
                val maxHeight = tracker.player
                dragDecorTemplateList.queue = FrozenList.copyOf(currentList)
                // When the queue is non-empty, source must be non-null, because the non-null
                // assertion throws otherwise. An empty queue leaves head and reading unchanged.
                if (currentList.isNotEmpty()) {
                    dragDecorTemplateList.head = currentList[0]
                    dragDecorTemplateList.reading = source!!
                }
                // The current entry is recomputed only when none is set yet, using the player
                // together with the new queue, head and period.
                if (dragDecorTemplateList.current == null) {
                    dragDecorTemplateList.current = QueueTracker.findCurrent(maxHeight, dragDecorTemplateList.queue as FrozenList, dragDecorTemplateList.head as PeriodId?, dragDecorTemplateList.period as PeriodInfo?)
                }
                // The update always runs last, after the queue fields are set, so that it reads
                // the state refreshed above.
                dragDecorTemplateList.update((maxHeight as PlayerImpl).currentState())
            }
            5 -> {
                val that = first as PlayerListener
                val positionData = second as Pair<*, *>
                val moveAction = third as MoveAction?
                that.host.dispatcher.dispatch(positionData.first as Int, positionData.second as PeriodId, moveAction)
            }
            6 -> {
                val that = first as SurfaceProcessor
                val scopeCallback = second as Runnable
                val errorCallback = third as Runnable
                // Exactly one of the two callbacks runs, chosen by the processor's ready flag at
                // the moment this task executes.
                if (that.ready) scopeCallback.run() else errorCallback.run()
            }
            7 -> {
                val that = first as SurfaceProcessor
                val offset = second as FrameInput?
                @Suppress("UNCHECKED_CAST") val map = Collections.EMPTY_MAP as Map<String, Any?>
                val notifier = third as Completer
                // Success completes the future with null and a RuntimeException fails it. Any
                // other Throwable escapes run and leaves the future incomplete.
                try {
                    that.delegate.handle(offset)
                    notifier.set(null)
                } catch (e: RuntimeException) {
                    notifier.setException(e)
                }
            }
            8 -> {
                val that = first as EntryConsumer
                val list = second as OutputTarget?
                val entry = third as Map.Entry<*, *>?
                that.handleEntry(list, entry)
            }
            9 -> {
                val that = first as EffectProcessor
                val offset = second as FrameInput?
                @Suppress("UNCHECKED_CAST") val map = Collections.EMPTY_MAP as Map<String, Any?>
                val notifier = third as Completer
                // Same completion contract as kind 7: null on success, the RuntimeException on
                // failure, and anything else propagates uncompleted.
                try {
                    that.delegate.handle(offset)
                    notifier.set(null)
                } catch (e: RuntimeException) {
                    notifier.setException(e)
                }
            }
            10 -> {
                val that = first as EffectProcessor
                val scopeCallback = second as Runnable
                val errorCallback = third as Runnable
                // The ready flag decides between the success and error callback, mirroring kind 6
                // for the effect processor.
                if (that.ready) scopeCallback.run() else errorCallback.run()
            }
            11 -> {
                val that = first as SurfaceViewPreview
                val defaultSize = second as ActivityUtils
                val callback = third as ResultListener?

                val surfaceState = that.surfaceCallback
                // State is reset first, so that both branches start from a cleared surface
                // callback.
                surfaceState.reset()
                // A closed state is consumed once. The request is told that no surface will come,
                // and its completer finishes with null instead of the request being stored.
                if (surfaceState.closed) {
                    surfaceState.closed = false
                    defaultSize.willNotProvideSurface()
                    defaultSize.completer.set(null)
                } else {
                    surfaceState.request = defaultSize
                    surfaceState.listener = callback
                    val size = defaultSize.resolution
                    surfaceState.targetSize = size
                    surfaceState.attached = false
                    // If no surface can be handed over yet, fixing the holder's size to the
                    // requested resolution leads to a new surface of that size, and the stored
                    // request waits for it.
                    if (!surfaceState.tryComplete()) {
                        FlowCollectorHelper.logDebug("SurfaceViewImpl", "Wait for new Surface creation.")
                        surfaceState.owner.surfaceView.holder.setFixedSize(size.width, size.height)
                    }
                }
            }
            12 -> {
                val that = first as TextToolbar
                val smc = second as MenuPopulator?
                val callback = third as ToolbarSession
                val callbackWrapper = FloatingCallback(smc)
                // Type 1 is Android's floating action mode. The wrapper adapts the menu populator
                // to the action-mode callback.
                val mode = that.view.startActionMode(callbackWrapper, 1)
                that.actionMode = mode
                // A null mode means no toolbar was started, so the session is closed instead of
                // staying open with nothing shown.
                if (mode == null) {
                    callback.close()
                }
            }
            13 -> {
                val webs = first as Array<WebView>
                val webView = second as WebView
                val url = third as String
                // The identity check ignores URL reports from any WebView other than the one
                // currently held in slot 0.
                if (webs[0] === webView) {
                    val state: ClockFactory = DefaultStateHolder.pageUrl
                    // Blank URLs and URLs starting with "data:" are not recorded. The prefix check
                    // is case-sensitive, so for example "DATA:x" would still be stored.
                    if (!StringUtils.isBlank(url) && !StringPrefixes.startsWith(url, "data:", false)) {
                        DefaultStateHolder.pageUrl.setValue(url)
                    }
                }
            }
            14 -> {
                val that = first as CameraImpl
                val executor = second as Executor?
                val callback = third as CameraCallback?
                val registry = that.callbackRegistry
                (registry.callbackSet as HashSet<Any?>).add(callback)
                (registry.executors as ArrayMap<Any?, Any?>).put(callback, executor)
            }
            else -> {
                val that = first as SessionCallbackAdapter
                val session = second as CameraCaptureSession?
                val surface = third as Surface?
                that.callback.onSurfacePrepared(session, surface)
            }
        }
    }

    /**
     * Fixes kind 7, so the arguments always line up with the surface processor's frame-handling
     * branch.
     */
    constructor(n: SurfaceProcessor, v: FrameInput, h: Completer) : this(n, v, h, 7) {
        @Suppress("UNCHECKED_CAST") val map = Collections.EMPTY_MAP as Map<String, Any?>
    }

    /**
     * Fixes kind 9, which pairs the arguments with the effect processor's frame-handling branch.
     */
    constructor(f: EffectProcessor, v: FrameInput, h: Completer) : this(f, v, h, 9) {
        @Suppress("UNCHECKED_CAST") val map = Collections.EMPTY_MAP as Map<String, Any?>
    }
}
