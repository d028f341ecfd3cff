/*
 * Decodes an Aztec symbol from a binary bitmap in up to two attempts. A wa.a_2 is built on the
 * black matrix, its a(false) result is decoded by va.a_2, and a(true) is tried only if that first
 * pass yields no decoder result. On success, the points from the attempt that decoded go to any
 * point callback in the hints. A Result is then built carrying byte segments, error-correction
 * level, total corrected errors and the symbology identifier.
 */
package app.barcode.aztec;

import java.util.List;
import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

import com.google.zxing.common.DecoderResult;

public final class AztecReader implements Reader {

    /**
     * Keeps no state between decodes, so there is nothing to clear.
     */
    @Override
	public void reset() {}

    @Override
    public Result decode(BinaryBitmap image, Map hints) throws NotFoundException, FormatException {
        wa.a_2 detector = new wa.a_2(image.getBlackMatrix());
        // First-attempt failures are held here so that, if the retry also fails, the first failure
        // is the one thrown.
        NotFoundException notFoundException = null;
        FormatException formatException = null;
        DecoderResult decoderResult = null;
        ResultPoint[] points = null;
        int correctedErrors = 0;
        try {
            try {
				AztecDetectorResult detectorResult = detector.a(false);
				points = detectorResult.points;
				correctedErrors = detectorResult.correctedErrors;
				decoderResult = new va.a_2().a(detectorResult);
            } catch (NotFoundException e) {
                notFoundException = e;
            } catch (FormatException e) {
                formatException = e;
            }

            // retry with the mirrored symbol if the first attempt failed
            if (decoderResult == null) {
				AztecDetectorResult detectorResult = detector.a(true);
				points = detectorResult.points;
				correctedErrors = detectorResult.correctedErrors;
				decoderResult = new va.a_2().a(detectorResult);
            }
        } catch (NotFoundException | FormatException ex) {
            // At most one held exception is set, and it takes precedence; ex is rethrown only when
            // neither is set.
            if (notFoundException != null) {
                throw notFoundException;
            }
            if (formatException != null) {
                throw formatException;
            }
            throw ex;
        }

        if (hints != null &&
        		hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK) != null) {
        	ResultPointCallback rpcb = (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
        	for (ResultPoint point : points) {
        		rpcb.foundPossibleResultPoint(point);
        	}
        }

        long timestamp = System.currentTimeMillis();
        final Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), points, BarcodeFormat.AZTEC, timestamp);
        List<byte[]> byteSegments = decoderResult.getByteSegments();
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.getECLevel();
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        // Sums decoder and detector corrections, e.g. 3 from decoding plus 1 from detection
        // reports 4.
        int errorsCorrected = decoderResult.getErrorsCorrected() + correctedErrors;
        result.putMetadata(ResultMetadataType.ERRORS_CORRECTED, errorsCorrected);

        // The identifier is the prefix ]z plus the decoder's modifier, e.g. modifier 0 gives ]z0.
        String symbologyIdentifier = "]z" + decoderResult.getSymbologyModifier();
        result.putMetadata(ResultMetadataType.SYMBOLOGY_IDENTIFIER, symbologyIdentifier);
        return result;
    }
}
