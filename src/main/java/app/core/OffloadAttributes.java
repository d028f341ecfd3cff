/*
 * Holds three offload flags for building an OffloadSupport, which requires the primary flag
 * whenever either secondary flag is set. The same flags also decide whether a list of deferrable
 * surfaces gets force-closed.
 */
package app.core;

import f0.DeferrableSurface;

import j7.OffloadSupport;

import java.util.ArrayList;

import k2.CameraLog;

public final class OffloadAttributes {
    public boolean primarySupported;
    public boolean secondaryOffloadB;
    public boolean secondaryOffloadC;

    public OffloadSupport build() {
        // Example: primarySupported false with secondaryOffloadB true throws; all three false, or
        // primary true with any secondary flag, builds normally.
        if (!this.primarySupported && (this.secondaryOffloadB || this.secondaryOffloadC)) {
            throw new IllegalStateException("Secondary offload attribute fields are true but primary isFormatSupported is false");
        }
        return new OffloadSupport(this);
    }

    public void closeDeferrableSurfaces(ArrayList arrayList) {
        // Does nothing and logs nothing when the list is null or all three flags are false;
        // otherwise each surface is closed in list order and one debug line is logged.
        if ((this.primarySupported || this.secondaryOffloadB || this.secondaryOffloadC) && arrayList != null) {
            int size = arrayList.size();
            int i = 0;
            while (i < size) {
                Object obj = arrayList.get(i);
                i++;
                ((DeferrableSurface) obj).close();
            }
            CameraLog.debug("ForceCloseDeferrableSurface", "deferrableSurface closed");
        }
    }
}
