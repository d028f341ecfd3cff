// Stand-in for the invented name material.DefaultContent: androidx.compose.material's DefaultElevationOverlay (a
// private object of ElevationOverlay.kt), the default of LocalElevationOverlay. A plain stand-in: it serves only
// library case 4 of app/ui/screens/ProviderFactory.java, which the app never runs.
package material;

public final class DefaultContent {
    public static final DefaultContent instance = new DefaultContent();
}
