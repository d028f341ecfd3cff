/*
 * Orders sizes by pixel area, ascending or, when reversed, descending; the products are taken in
 * long so large dimensions cannot overflow int.
 */
package app.camera;

import android.util.Size;

import java.util.Comparator;

public final class SizeComparator implements Comparator {
    public final boolean reversed;

    public SizeComparator(boolean z) {
        this.reversed = z;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        Size size = (Size) obj;
        Size size2 = (Size) obj2;
        int signum = Long.signum((((long) size.getWidth()) * ((long) size.getHeight())) - (size2.getHeight() * ((long) size2.getWidth())));
        // Example: 1920x1080 (2073600) against 1280x720 (921600) gives 1, or -1 when reversed.
        return this.reversed ? signum * -1 : signum;
    }
}
