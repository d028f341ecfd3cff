/*
 * Bundles many one-method callbacks into one class. Each interface method casts target to the type
 * it needs and forwards the call to it. For discardImage, invoke and completeFuture, kind also
 * picks the branch, and target must match that branch's expected type or the cast throws
 * ClassCastException. The jobs covered are removing a snapshot observer, feeding caption data to
 * outputs, building track-info lists, scoring codecs, handing on images and surface requests,
 * delivering player and statistics events, mapping time to a sample index and attaching future
 * completers.
 */
package app.core;

import a3.ViewContextProvider;

import a7.ErrorInfo;
import a7.MediaFormatInfo;
import a7.PlaybackParams;
import a7.PlayerListener;
import a7.TrackSelectionState;
import a7.TrackSet;

import app.dispatch.CollectionsExt;

import route.ImageHandler;
import route.OutputSurfaceRequest;
import route.SurfaceReleaser;

import d7.BitReader;
import d7.Numbers;

import app.ui2.Observer;

import e7.TimeMapper;

import f0.ImageAvailableListener;
import f0.ImageSource;
import f0.SurfaceConsumer;

import g2.ValueHolder;

import h7.PlayerInternals;

import java.util.List;

import k2.CameraLog;

import m7.CodecInfo;
import m7.CodecLookup;
import m7.CodecScorer;

import mc.UnaryCallback;

import oa.ArrayFrozenList;
import oa.FrozenList;
import oa.FrozenListBuilder;

import v2.SnapshotRegistry;

import v7.SampleOutput;

/**
 * Runs a callback.
 */
public final class CallbackAdapter implements z4.FutureResolver, v7.SeiConsumer, TimeMapper, SurfaceReleaser, ImageAvailableListener, h.ValueCallback, d7.ListenerEvent, CodecScorer, q7.TrackInfoFactory, i0.ItemConsumer, s.ValueTransform, d7.TimeConverter, v2.Registration {

    /**
     * Branch selector read only by discardImage, invoke and completeFuture; every other method
     * ignores it.
     */
    public final int kind;
    /**
     * The object each callback acts on; its runtime type has to suit whichever method is called,
     * since each method casts it without checking.
     */
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void dispose() {
        // Replaces the shared observers collection with a copy that lacks this observer, under
        // SnapshotRegistry.LOCK, then sends the change notice after the lock is released.
        Observer observer = (Observer) target;
        synchronized (SnapshotRegistry.LOCK) {
            SnapshotRegistry.observers = CollectionsExt.minus((Iterable) SnapshotRegistry.observers, observer);
        }
        SnapshotRegistry.notifyChanged();
    }

    @Override
    public void accept(Object item) {
        ((FrozenListBuilder) target).add((s8.Entry) item);
    }

    /**
     * Delegates to the provider's invoke and casts the result to AsyncResult; transform below does
     * the same with a different result type.
     */
    @Override
    public sa.AsyncResult apply(Object input) {
        return (sa.AsyncResult) ((ViewContextProvider) target).invoke(input);
    }

    @Override
    public void init(long timeUs, BitReader data) {
        // Hands the timestamp and bit data, together with the caption reader's outputs array, to
        // CaptionUtil.consume.
        v7.CaptionUtil.consume(timeUs, data, (SampleOutput[]) ((a9.CaptionReader) target).outputs);
    }

    /**
     * Reads the holder's current value on every call, so replacing the held callback changes where
     * later values go.
     */
    @Override
    public void notifyListener(Object value) {
        ((UnaryCallback) ((ValueHolder) target).getValue()).invoke(value);
    }

    /**
     * Builds one TrackInfo per track in the group, pairing track i with support[i]; support must
     * hold at least group.length entries, and an empty group gives an empty list.
     */
    @Override
    public ArrayFrozenList buildRequests(int groupIndex, TrackSet group, int[] support) {
        q7.SelectorParameters parameters = (q7.SelectorParameters) target;
        FrozenListBuilder builder = FrozenList.builder();
        for (int i = 0; i < group.length; i++) {
            builder.add(new q7.TrackInfo(groupIndex, group, i, parameters, support[i]));
        }
        return builder.build();
    }

    /**
     * Scores a codec for the target format: 1 only when the codec's MIME type equals the format's
     * sampleMime or the fallback MIME type and supportsFormat(format, false) agrees, otherwise 0.
     */
    @Override
    public int matchSession(Object candidate) {
        MediaFormatInfo format = (MediaFormatInfo) target;
        CodecInfo codecInfo = (CodecInfo) candidate;
        String mimeType = codecInfo.mimeType;
        // Example: sampleMime "video/avc" and a codec with the same MIME type pass this check; a
        // codec whose MIME type matches neither string scores 0 before support is even asked.
        if (!mimeType.equals(format.sampleMime) && !mimeType.equals(CodecLookup.fallbackMime(format))) {
            return 0;
        }
        if (codecInfo.supportsFormat(format, false)) {
            return 1;
        }
        return 0;
    }

    @Override
    public void releaseSurface(OutputSurfaceRequest request) {
        ((SurfaceConsumer) target).provide(request);
    }

    /**
     * Kind 5 passes the image source to an ImageHandler; every other kind pulls one pending image,
     * logs a warning and closes it so it is not left open.
     */
    @Override
    public void discardImage(ImageSource source) {
        try {
            switch (kind) {
                case 5: {
                    ImageHandler handler = (ImageHandler) target;
                    // The pending count goes up under the handler's lock before handleImage runs,
                    // so the count already includes this image when handling starts.
                    synchronized (handler.lock) {
                        handler.pendingCount++;
                    }
                    handler.handleImage(source);
                    return;
                }
                default: {
                    ((ImageCaptureStage) target).getClass();
                    // acquireNext may throw IllegalStateException; it is swallowed, so discarding
                    // simply stops.
                    try {
                        AutoCloseable image = source.acquireNext();
                        if (image != null) {
                            CameraLog.checkLevel();
                            CameraLog.warn("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: " + image);
                            image.close();
                        }
                    } catch (IllegalStateException ignored) {
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // close() can throw a checked exception; sneakyThrow passes it on unchanged without
            // wrapping.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Kinds 8 to 13 forward target to one PlayerListener callback; kind 15 adds buffer counters to
     * SessionStats, kind 16 stores the last error, and any other kind only dereferences the
     * listener.
     */
    @Override
    public void invoke(Object listener) {
        switch (kind) {
            case 8: {
                TrackSelectionState tracks = (TrackSelectionState) target;
                ((PlayerListener) listener).onTracksChanged(tracks);
                return;
            }
            case 9: {
                a7.MetadataInfo metadata = (a7.MetadataInfo) target;
                ((PlayerListener) listener).onMetadataChanged(metadata);
                return;
            }
            case 10: {
                c7.CueBatch cues = (c7.CueBatch) target;
                ((PlayerListener) listener).onCueGroup(cues);
                return;
            }
            case 11: {
                PlayerInternals internals = (PlayerInternals) target;
                ((PlayerListener) listener).onMetadataChanged(internals.state.metadata);
                return;
            }
            case 12: {
                PlaybackParams params = (PlaybackParams) target;
                ((PlayerListener) listener).onParametersChanged(params);
                return;
            }
            case 13: {
                List cueList = (List) target;
                ((PlayerListener) listener).onCueList(cueList);
                return;
            }
            case 15: {
                h7.CounterSnapshot counters = (h7.CounterSnapshot) target;
                i7.SessionStats stats = (i7.SessionStats) listener;
                // Example: totals of 3 dropped and 2 skipped plus counters of 1 and 4 become 4 and
                // 6; the totals accumulate across calls and are never reset here.
                stats.totalDropped += counters.droppedBuffers;
                stats.totalSkipped += counters.skippedBuffers;
                return;
            }
            case 16: {
                ErrorInfo error = (ErrorInfo) target;
                ((i7.SessionStats) listener).lastError = error;
                return;
            }
            // getClass() throws NullPointerException for a null listener and has no other effect.
            default:
                ((i7.SessionStats) listener).getClass();
                return;
        }
    }

    /**
     * Converts microseconds to a sample index, timeUs * sampleRate / 1000000, then clamps it to
     * [0, totalSamples - 1]. Example: 500000 at 44100 gives 22050; with totalSamples 10000 it
     * clamps to 9999, and negative times clamp to 0.
     */
    @Override
    public long clampTimestamp(long timeUs) {
        v7.StreamInfo info = (v7.StreamInfo) target;
        return Numbers.clamp(timeUs * info.sampleRate / 1000000L, 0L, info.totalSamples - 1L);
    }

    /**
     * Stores the completer on the target so that object can finish the future later, and returns a
     * label string describing it; kinds 0, 20 and 21 pick the target type, and every other kind
     * sets the texture view's next-frame completer.
     */
    @Override
    public Object completeFuture(z4.FutureCompleter completer) {
        switch (kind) {
            case 0: {
                RequestCompletionTracker tracker = (RequestCompletionTracker) target;
                tracker.completer = completer;
                return "RequestCompleteListener[" + tracker + "]";
            }
            case 20: {
                n0.PendingResult result = (n0.PendingResult) target;
                result.completer = completer;
                return "SettableFuture hashCode: " + result.hashCode();
            }
            case 21:
                ((n0.OutputSurfaceImpl) target).closeCompleter = completer;
                return "SurfaceOutputImpl close future complete";
            default:
                ((t0.TextureViewBridge) target).nextFrameCompleter.set(completer);
                return "textureViewImpl_waitForNextFrame";
        }
    }

    /**
     * Same two fields as the first constructor, with the arguments in target-then-kind order.
     */
    public CallbackAdapter(i7.EventSource source, Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object transform(Object input) {
        return (s0.ResultValue) ((ViewContextProvider) target).invoke(input);
    }

    /**
     * Fixes kind at 17, which has no case in invoke, discardImage or completeFuture and so takes
     * each one's default branch.
     */
    public CallbackAdapter(i7.EventSource source, Object target, long timestamp) {
        this.kind = 17;
        this.target = target;
    }

    // Rethrows any throwable without wrapping it, so checked exceptions pass through unchecked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
