// Stand-in for the invented name components.ElevationTokens: a private Dp constant of material3's NavigationBarKt,
// read (value unused) only so that class is initialised before LocalNavigationBarOverride's default is returned;
// which constant R8 read is not known, 80 is NavigationBarHeight. A plain stand-in: it serves only library case 18
// of app/ui/screens/ProviderFactory.java, which the app never runs.
package components;

public final class ElevationTokens {
    public static final float level = 80.0f;
}
