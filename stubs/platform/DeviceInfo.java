// Stand-in for the invented name platform.DeviceInfo: media3's Util device fields (DEVICE_DEBUG_INFO, SDK_INT). A plain stand-in: it serves only library case 14 of app/ui/screens/CleanupTask.java, which the app never runs.
package platform;

public class DeviceInfo {
    public static final String debugInfo = "";
    public static final int sdkInt = android.os.Build.VERSION.SDK_INT;
}
