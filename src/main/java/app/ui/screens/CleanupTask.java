/*
 * Tears down whatever a Compose effect set up once that effect leaves composition. The int kind
 * fixed at construction picks the teardown branch in dispose, and target is cast to the type that
 * branch expects. The branches unregister listeners and launchers, cancel selection and toolbar
 * state, clear a window flag, flush or close data objects, shut down an executor, release a web
 * view, fully release a media player, and dismiss popup windows. If kind and target do not match,
 * dispose fails with ClassCastException, not at construction.
 */
package app.ui.screens;

import android.media.Spatializer;
import android.os.Handler;
import android.view.ActionMode;
import android.view.Surface;
import android.view.View;
import android.view.Window;

import androidx.media3.exoplayer.ExoPlayer;

import app.ui.ActionHolder;
import androidx.compose.material3.TooltipState;

import com.pelbevex.data.ContributorPager;
import com.pelbevex.data.DraftController;

import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

import app.ui3.SafeWebView;

public final class CleanupTask implements androidx.compose.runtime.DisposableEffectResult {
    /**
     * Selects the branch in dispose. Values 0 to 19 have their own branch, and any other value
     * falls to the default branch, which expects an animated popup view.
     */
    public final int kind;
    /**
     * The object to tear down. Its runtime type must match the cast in the branch for kind.
     */
    public final Object target;

    public CleanupTask(int k, Object t) {
        this.kind = k;
        this.target = t;
    }

    @Override // Disposable
    public final void dispose() {
        switch (this.kind) {
            case 0: {
                LazyListKt l = (LazyListKt) this.target;
                // The work is stopped first and only then is the observable running flag cleared,
                // so readers of that state never see stopped while work continues.
                l.stop();
                l.running.setValue(Boolean.FALSE);
                return;
            }
            case 1: {
                app.ui.LayoutWatcher l = (app.ui.LayoutWatcher) this.target;
                View vv = l.view;
                // The global-layout listener is removed only when the watcher recorded it as
                // registered, and the flag is reset to match. The attach-state listener is removed
                // in every case.
                if (l.registered) {
                    vv.getViewTreeObserver().removeOnGlobalLayoutListener(l);
                    l.registered = false;
                }
                vv.removeOnAttachStateChangeListener(l);
                return;
            }
            case 2: {
                ActionHolder l = (ActionHolder) this.target;
                // The popup is dismissed before its layout's composition is disposed.
                l.dismiss();
                l.layout.disposeComposition();
                return;
            }
            case 3: {
                TooltipState b = (TooltipState) this.target;
                // A null tooltip state is tolerated and skipped.
                if (b != null) b.onDispose();
                return;
            }
            case 4: {
                androidx.activity.result.ActivityResultLauncher launcher = ((contracts.LauncherHolder) this.target).launcher;
                // A launcher that was never assigned makes dispose throw instead of silently
                // skipping unregister.
                if (launcher == null) {
                    throw new IllegalStateException("Launcher has not been initialized");
                }
                launcher.unregister();
                return;
            }
            case 5: {
                ((nodes.NodeHolder) this.target).current = null;
                return;
            }
            case 6: {
                nodes.NodeTracker tracker = (nodes.NodeTracker) this.target;
                runtime.Holder handle = tracker.handle;
                // Any existing handle is marked inactive before the tracker drops it, so code
                // still holding that handle can see it no longer applies.
                if (handle != null) {
                    handle.active = false;
                }
                tracker.handle = null;
                return;
            }
            case 7: {
                ((nodes.NodeState) this.target).disposed = true;
                return;
            }
            case 8: {
                ((selection.FieldSelectionState) this.target).close();
                return;
            }
            case 9: {
                selection.SelectionState selectionState = ((toolbar.ToolbarController) this.target).selection;
                selection.PendingAction pending = selectionState.pending;
                // A pending selection action is cancelled before the selection is cleared. Then
                // any open ActionMode is finished and dropped so the toolbar does not outlive the
                // selection.
                if (pending != null) pending.cancel();
                selectionState.clear();
                ActionMode mode = ((toolbar.ToolbarController) this.target).actionMode;
                if (mode != null) {
                    mode.finish();
                }
                ((toolbar.ToolbarController) this.target).actionMode = null;
                return;
            }
            case 10: {
                Window l = (Window) this.target;
                // Clears this window flag on dispose. A null window is skipped.
                if (l != null) l.clearFlags(8192);
                return;
            }
            case 11: {
                ((DraftController) this.target).flush();
                return;
            }
            case 12: {
                // The web view is held in a one-element array used as a mutable box. The slot is
                // nulled after release so later readers find no view.
                SafeWebView[] views = (SafeWebView[]) this.target;
                SafeWebView view = views[0];
                if (view != null) view.releaseView();
                views[0] = null;
                return;
            }
            case 13: {
                ((ExecutorService) this.target).shutdown();
                return;
            }
            case 14: {
                // Release order: log, check thread, disable noisy-audio handling, drop audio
                // focus, ask the playback thread to release and wait at most releaseTimeoutMs,
                // report a timeout to listeners, detach listeners and callbacks, reset playback
                // state to idle values, stop spatializer callbacks, and release the owned surface.
                player.PlayerImpl impl = (player.PlayerImpl) (ExoPlayer) this.target;
                // The log line identifies this player by its identity hash in hex, followed by
                // device debug info and the registered module names.
                StringBuilder builder = new StringBuilder("Release ").append(Integer.toHexString(System.identityHashCode(impl))).append(" [AndroidXMedia3/1.5.1] [").append(platform.DeviceInfo.debugInfo).append("] [");
                HashSet registered = modules.ModuleRegistry.registered;
                String modulesString;
                // The module string is read under the registry's class lock, which guards that
                // shared static.
                synchronized (modules.ModuleRegistry.class) {
                    modulesString = modules.ModuleRegistry.registeredString;
                }
                platform.Support.logInfo("ExoPlayerImpl", builder.append(modulesString).append("]").toString());
                impl.verifyThread();
                impl.noisyManager.disable();
                impl.wakeLock.getClass();
                impl.wifiLock.getClass();
                player.AudioFocusHelper audioFocus = impl.audioFocus;
                audioFocus.listener = null;
                audioFocus.abandonFocus();
                audioFocus.setState(0);
                player.PlaybackThread playbackThread = impl.internal;
                boolean released = false;
                synchronized (playbackThread) {
                    // Under the playback thread's monitor there are three cases. If it is already
                    // released, nothing is sent. If its looper thread is alive, a message is sent
                    // and the call blocks until ReleaseCheck holds or the timeout passes, then
                    // released is reread. If the thread is dead, it counts as released because
                    // nothing is left to process a message.
                    if (playbackThread.released) {
                        released = true;
                    } else if (playbackThread.looper.getThread().isAlive()) {
                        playbackThread.handler.sendEmpty(7);
                        playbackThread.blockUntil(new player.ReleaseCheck(0, playbackThread), playbackThread.releaseTimeoutMs);
                        released = playbackThread.released;
                    } else {
                        released = true;
                    }
                }
                // Listeners get this event only when release did not complete in time, and before
                // they are released themselves.
                if (!released) {
                    impl.listeners.send(10, new events.ListenerEvent(20));
                }
                impl.listeners.release();
                // A null token makes Handler drop every pending callback and message.
                impl.playbackHandler.handler.removeCallbacksAndMessages(null);
                bandwidth.Meter meter = impl.bandwidthMeter;
                analytics.Collector collector = impl.analyticsCollector;
                CopyOnWriteArrayList list = (CopyOnWriteArrayList) ((bandwidth.DefaultMeter) meter).dispatcher.listeners;
                // A CopyOnWriteArrayList iterates over a snapshot, so removing entries inside the
                // loop does not throw. Every entry whose listener is the analytics collector is
                // marked released and removed.
                for (bandwidth.ListenerEntry entry : (CopyOnWriteArrayList<bandwidth.ListenerEntry>) list) {
                    if (entry.listener == collector) {
                        entry.released = true;
                        list.remove(entry);
                    }
                }
                player.PlaybackState info = impl.playbackInfo;
                if (info.sleeping) {
                    impl.playbackInfo = info.copyEstimated();
                }
                // The state is set to 1, the loading period is set to the playing period, the
                // buffered position is collapsed onto the current position, and total buffered
                // duration is zeroed. After release the player therefore reports no buffered
                // media.
                player.PlaybackState stateInfo = impl.playbackInfo.withState(1);
                impl.playbackInfo = stateInfo;
                player.PlaybackState loadingInfo = stateInfo.withLoadingPeriod(stateInfo.periodId);
                impl.playbackInfo = loadingInfo;
                loadingInfo.bufferedPositionUs = loadingInfo.positionUs;
                impl.playbackInfo.totalBufferedDurationUs = 0L;
                analytics.Collector eventCollector = impl.analyticsCollector;
                platform.PlaybackHandler handler = eventCollector.handler;
                platform.Support.checkNotNull(handler);
                // The collector's final task runs on its own handler, which must not be null.
                handler.post(new analytics.CollectorTask(22, eventCollector));
                tracks.Selector selector = (tracks.Selector) impl.trackSelector;
                Object lock = selector.lock;
                synchronized (lock) {
                    // Spatializer exists only from API level 32. Under the selector lock the state
                    // listener is removed and its handler is cleared. Nulling second and third
                    // makes a repeated release skip this block.
                    if (platform.DeviceInfo.sdkInt >= 32) {
                        runtime.Holder holder = selector.spatializerHolder;
                        if (holder != null) {
                            tracks.SpatializerListener listener = (tracks.SpatializerListener) holder.third;
                            if (listener != null && (Handler) holder.second != null) {
                                ((Spatializer) holder.first).removeOnSpatializerStateChangedListener(listener);
                                ((Handler) holder.second).removeCallbacksAndMessages(null);
                                holder.second = null;
                                holder.third = null;
                            }
                        }
                    }
                }
                selector.listener = null;
                selector.meter = null;
                impl.removeSurfaceCallbacks();
                Surface surface = impl.ownedSurface;
                // Only a surface the player owns is released here, and the field is cleared so it
                // is not released twice.
                if (surface != null) {
                    surface.release();
                    impl.ownedSurface = null;
                }
                // Subtitle cues are reset to the shared empty value.
                impl.cues = subtitles.Cues.EMPTY;
                return;
            }
            case 15: {
                androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession r = (androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession) ((w1.c_2) this.target).c.getValue();
                // The menu session is read from observable state and closed only if one is open.
                if (r != null) {
                    r.close();
                }
                return;
            }
            case 16: {
                ((ContributorPager) this.target).close();
                return;
            }
            case 17: {
                ((app.nav.PagedSource) this.target).cancel();
                return;
            }
            case 18: {
                ((widgets.EffectHolder) this.target).onDispose.invoke();
                return;
            }
            case 19: {
                windows.DialogWindow l = (windows.DialogWindow) this.target;
                l.dismiss();
                l.layout.disposeComposition();
                return;
            }
            default: {
                // The composition is disposed first. The view is then removed with
                // removeViewImmediate, which detaches it synchronously, not on a later frame.
                windows.AnimatedView animatedView = (windows.AnimatedView) this.target;
                animatedView.disposeComposition();
                animatedView.getClass();
                androidx.lifecycle.s0_2.g(animatedView, null);
                animatedView.windowManager.removeViewImmediate(animatedView);
                return;
            }
        }
    }
}
