// Stand-in for the invented name modules.ModuleRegistry: media3's MediaLibraryInfo registered-modules registry (its fields are private). A plain stand-in: it serves only library case 14 of app/ui/screens/CleanupTask.java, which the app never runs.
package modules;

import java.util.HashSet;

public class ModuleRegistry {
    public static final HashSet registered = new HashSet();
    public static String registeredString = "";
}
