/*
 * A dispatcher with no state: one class stands in for several one-method interfaces, and kind
 * picks the behaviour inside each method. It formats labels, wraps source handles, creates
 * single-extractor arrays, applies piecewise transfer curves, and sends player or statistics
 * events. Unlike CallbackAdapter there is no target; everything comes from the arguments or new
 * objects.
 */
package app.core;

import app.actions.FloatCurve;

import a7.FlagSet;
import a7.LabelPair;
import a7.PlayerEvents;
import a7.PlayerListener;

import androidx.datastore.preferences.protobuf.e1_2;

import b9.PacketExtractor;

import d7.SourceHandle;
import d7.TimeOffsetAdjuster;

import java.util.List;

import oa.ArrayFrozenList;
import oa.FrozenList;
import oa.FrozenListView;

import v7.MediaExtractorFactory;

public final class DispatchAdapter implements s.ValueTransform, FloatCurve, na.Cancellable, MediaExtractorFactory, f3.TransferFunction, g2.Callback, d7.ListenerEvent, d7.IterationFinishedHandler {

    /**
     * Chooses the branch in transform, createModules, applyTransferFunction and invoke; a value
     * none of them lists falls to each default.
     */
    public final int kind;

    public DispatchAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Wraps the raw flags in a PlayerEvents object and passes it to the listener's onEvents.
     */
    @Override
    public void consume(Object listener, FlagSet flags) {
        ((PlayerListener) listener).onEvents(new PlayerEvents(flags));
    }

    /**
     * Kind 0 returns null for any list, kind 2 gives "name: value" from a LabelPair, and every
     * other kind wraps the input in a new SessionHandle.
     */
    @Override
    public Object transform(Object input) {
        switch (kind) {
            case 0: {
                List list = (List) input;
                return null;
            }
            case 2: {
                LabelPair pair = (LabelPair) input;
                return pair.name + ": " + pair.value;
            }
            default:
                return new i7.SessionHandle((SourceHandle) input);
        }
    }

    @Override
    public float identityValue(float value) {
        return value;
    }

    /**
     * Each call returns a new one-element array, so callers never share extractor instances;
     * unlisted kinds get a ChunkExtractor.
     */
    @Override
    public v7.MediaExtractor[] createModules() {
        switch (kind) {
            case 3:
                return new v7.MediaExtractor[]{new a8.StreamExtractor()};
            case 4:
                return new v7.MediaExtractor[]{new b8.FrameExtractor()};
            case 5:
                return new v7.MediaExtractor[]{new b9.HeaderExtractor()};
            case 6:
                return new v7.MediaExtractor[]{new b9.SyncExtractor()};
            case 7:
                return new v7.MediaExtractor[]{new b9.BlockExtractor()};
            case 8:
                return new v7.MediaExtractor[]{new PacketExtractor()};
            case 9: {
                // Kind 9 builds a transport extractor with a zero time offset, an empty reader
                // list and the default parser factory.
                TimeOffsetAdjuster adjuster = new TimeOffsetAdjuster(0L);
                FrozenListView emptyView = FrozenList.EMPTY_VIEW;
                ArrayFrozenList emptyList = ArrayFrozenList.EMPTY;
                b9.ReaderFactory readerFactory = new b9.ReaderFactory(emptyList);
                o7.ParserFactory parserFactory = s8.ParserFactories.DEFAULT;
                return new v7.MediaExtractor[]{new b9.TransportExtractor(1, parserFactory, adjuster, readerFactory)};
            }
            default:
                return new v7.MediaExtractor[]{new c9.ChunkExtractor()};
        }
    }

    @Override
    public void cancel() {
    }

    /**
     * Kinds 11 and 12 work on the magnitude and restore the sign with copySign, so the curve is
     * mirrored around zero; 13 to 16 hand off to TransferFunctions, and any other kind returns the
     * input unchanged.
     */
    @Override
    public double applyTransferFunction(double value) {
        switch (kind) {
            case 11: {
                double magnitude;
                if (value < 0.0) {
                    magnitude = -value;
                } else {
                    magnitude = value;
                }
                // A linear segment below the threshold and a power segment above it; kind 12 is
                // the exact inverse, since its threshold 0.04045 is this threshold divided by
                // 0.0774 and its power branch undoes this one.
                return Math.copySign(magnitude >= 0.0031308049535603718
                        ? (Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                        : magnitude / 0.07739938080495357, value);
            }
            case 12: {
                double magnitude;
                if (value < 0.0) {
                    magnitude = -value;
                } else {
                    magnitude = value;
                }
                // Example: 0.02 is below 0.04045, so it maps to 0.02 * 0.0774 ≈ 0.001548; kind 11
                // given -0.001548 divides the magnitude back to 0.02 and copySign returns -0.02.
                return Math.copySign(magnitude >= 0.04045
                        ? Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4)
                        : magnitude * 0.07739938080495357, value);
            }
            case 13: {
                float[] defaults = f3.TransferFunctions.DEFAULTS;
                return f3.TransferFunctions.encode(f3.TransferFunctions.PRIMARY_PARAMS, value);
            }
            case 14: {
                float[] defaults = f3.TransferFunctions.DEFAULTS;
                return f3.TransferFunctions.decode(f3.TransferFunctions.PRIMARY_PARAMS, value);
            }
            case 15: {
                float[] defaults = f3.TransferFunctions.DEFAULTS;
                return f3.TransferFunctions.encodeExtended(f3.TransferFunctions.SECONDARY_PARAMS, value);
            }
            case 16: {
                float[] defaults = f3.TransferFunctions.DEFAULTS;
                return f3.TransferFunctions.decodeExtended(f3.TransferFunctions.SECONDARY_PARAMS, value);
            }
            default:
                return value;
        }
    }

    /**
     * Kind 20 reports a PlaybackFailure built from a timeout exception, kind 22 calls onChanged,
     * and other kinds only check that the SessionStats listener is not null.
     */
    @Override
    public void invoke(Object listener) {
        switch (kind) {
            case 20: {
                PlayerListener playerListener = (PlayerListener) listener;
                e1_2 timeout = new e1_2("Player release timed out.", 0);
                playerListener.onError(new h7.PlaybackFailure(2, timeout, 1003));
                return;
            }
            case 22:
                ((PlayerListener) listener).onChanged();
                return;
            case 26:
                ((i7.SessionStats) listener).getClass();
                return;
            case 27:
                ((i7.SessionStats) listener).getClass();
                return;
            case 28:
                ((i7.SessionStats) listener).getClass();
                return;
            default:
                ((i7.SessionStats) listener).getClass();
                return;
        }
    }

    /**
     * Fixes kind at 21, which every switch in this class handles in its default branch.
     */
    public DispatchAdapter(h7.PlaybackOwner owner) {
        this.kind = 21;
    }

}
