/*
 * Immutable result of one detection pass, carrying the sampled module grid, corner points, compact
 * flag, data-block and layer counts, and the errors fixed during detection.
 */
package app.barcode.aztec;

import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;

public final class AztecDetectorResult {

    public final BitMatrix bits;
    /**
     * AztecReader adds this to the decoder's own count when it reports ERRORS_CORRECTED.
     */
    public final int correctedErrors;
    public final boolean compact;
    public final int nbDatamodules;
    public final int nbLayers;
    public final ResultPoint[] points;

    public AztecDetectorResult(BitMatrix bits, ResultPoint[] points, boolean compact, int nbDatamodules, int nbLayers, int correctedErrors) {
        this.bits = bits;
        this.points = points;
        this.compact = compact;
        this.nbDatamodules = nbDatamodules;
        this.nbLayers = nbLayers;
        this.correctedErrors = correctedErrors;
    }
}
