// Stand-in for the invented name components.SizeTokens: a private Dp constant of material3's AlertDialogKt, read
// (value unused) only so that class is initialised before LocalBasicAlertDialogOverride's default is returned; which
// constant R8 read is not known, 280 is DialogMinWidth. A plain stand-in: it serves only library case 7 of
// app/ui/screens/ProviderFactory.java, which the app never runs.
package components;

public final class SizeTokens {
    public static final float size = 280.0f;
}
