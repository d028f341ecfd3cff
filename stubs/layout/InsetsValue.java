// Plain stand-in for the invented name layout.InsetsValue: the anchor's LayoutCoordinates that the first commit's copy
// of material3's ExposedDropdownMenu height measure reads (isAttached as hasBounds, localToWindow(Offset.Zero) as
// getBounds, size as getInsets; packed values). Serves only that library case (app/ui/DispatchAction kind 0), which
// nothing of the app builds.
package layout;

public interface InsetsValue {
    boolean hasBounds();

    long getBounds(long offset);

    long getInsets();
}
