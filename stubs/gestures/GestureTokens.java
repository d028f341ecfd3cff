// Stand-in for the invented name gestures.GestureTokens: a private Dp constant of foundation's DragGestureDetectorKt
// (mouseSlop 0.125, defaultTouchSlop 18, mouseToTouchSlopRatio), read (value unused) only so that class is
// initialised before the default callbacks of detectDragGestures return. A plain stand-in: it serves only library
// case 28 and the default case of app/ui/screens/ProviderFactory.java, which the app never runs.
package gestures;

public final class GestureTokens {
    public static final float threshold = 0.125f;
}
