// Stand-in for the invented name app.ui.ColorRange: the start and end colours (packed longs) of a material3 internal
// state, read only by app/ui/DataLoaderLambda.java's case 0 (a library case the app never runs).
package app.ui;

public final class ColorRange {
    public long start;
    public long end;
}
