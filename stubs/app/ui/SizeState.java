// Stand-in for the invented name app.ui.SizeState: a material3 state the library keeps internal, holding the colour
// range read by app/ui/DataLoaderLambda.java's case 0 (a material3 colour lambda, a library case the app never runs).
// A plain stand-in with only what that case reads.
package app.ui;

public final class SizeState {
    public ColorRange colors;
}
