// Stand-in for the invented name widgets.EffectHolder: a Compose effect holder the library keeps internal (its onDispose callback). A plain stand-in: it serves only library case 18 of app/ui/screens/CleanupTask.java, which the app never runs.
package widgets;

import kotlin.jvm.functions.Function0;

public class EffectHolder {
    public Function0 onDispose;
}
