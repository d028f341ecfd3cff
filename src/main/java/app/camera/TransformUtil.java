/*
 * Geometry helpers for camera sizes and transforms. One builds a matrix that maps one rectangle
 * onto another through a centred unit square, so rotation and mirroring happen about the centre.
 * Another tests whether two sizes share an aspect ratio within a one-pixel rounding tolerance. The
 * rest rotate sizes by right angles.
 */
package app.camera;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

import checks.Strings;

import app.navigation.DataClassHelper;

public abstract class TransformUtil {
    public static final RectF UNIT_RECT = new RectF(-1.0f, -1.0f, 1.0f, 1.0f);

    /**
     * The order matters: source is normalised to the -1..1 square, rotated and optionally flipped
     * horizontally there, and only then stretched onto target.
     */
    public static Matrix getRectToRectMatrix(RectF source, RectF target, int rotation, boolean mirror) {
        Matrix matrix = new Matrix();
        matrix.setRectToRect(source, UNIT_RECT, Matrix.ScaleToFit.FILL);
        matrix.postRotate(rotation);
        if (mirror) {
            matrix.postScale(-1.0f, 1.0f);
        }
        Matrix matrix2 = new Matrix();
        matrix2.setRectToRect(UNIT_RECT, target, Matrix.ScaleToFit.FILL);
        matrix.postConcat(matrix2);
        return matrix;
    }

    /**
     * validSize's ratio becomes the range (w-1)/(h+1) to (w+1)/(h-1); size gets the same range
     * when rotated is false, or its exact ratio when true; the result is whether the two ranges
     * overlap.
     */
    public static boolean isAspectRatioMatch(Size size, boolean rotated, Size validSize) {
        float width;
        float f;
        if (rotated) {
            f = ((float) size.getWidth()) / size.getHeight();
            width = f;
        } else {
            width = (size.getWidth() + 1.0f) / (size.getHeight() - 1.0f);
            f = (size.getWidth() - 1.0f) / (size.getHeight() + 1.0f);
        }
        float width2 = (validSize.getWidth() + 1.0f) / (validSize.getHeight() - 1.0f);
        return width >= (validSize.getWidth() - 1.0f) / (validSize.getHeight() + 1.0f) && width2 >= f;
    }

    /**
     * Only 0, 90, 180 and 270 are accepted; values such as -90 or 360 throw, so callers normalise
     * first.
     */
    public static boolean isSidewaysRotation(int degrees) {
        if (degrees == 90 || degrees == 270) {
            return true;
        }
        if (degrees == 0 || degrees == 180) {
            return false;
        }
        throw new IllegalArgumentException(DataClassHelper.formatValue(degrees, "Invalid rotation degrees: "));
    }

    /**
     * Maps any int into 0..359: -90 gives ((-90 % 360) + 360) % 360 = 270, and 450 gives 90.
     */
    public static int normalizeDegrees(int degrees) {
        return ((degrees % 360) + 360) % 360;
    }

    public static Size rotateSize(Size size, int degrees) {
        Strings.checkArgument("Invalid rotation degrees: " + degrees, degrees % 90 == 0);
        // Example: 640x480 at -90 normalises to 270, which is sideways, so the result is 480x640.
        return isSidewaysRotation(normalizeDegrees(degrees)) ? new Size(size.getHeight(), size.getWidth()) : size;
    }

    public static Size sizeOf(Rect rect) {
        return new Size(rect.width(), rect.height());
    }
}
