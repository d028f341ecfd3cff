// Stand-in for the invented name platform.Support: media3's Log/Assertions helpers. A plain stand-in: it serves only library case 14 of app/ui/screens/CleanupTask.java, which the app never runs.
package platform;

public class Support {
    public static void logInfo(String tag, String message) {
    }

    public static void checkNotNull(Object value) {
    }
}
