// Stand-in for the invented name platform.PlaybackHandler: media3's HandlerWrapper. A plain stand-in: it serves only library case 14 of app/ui/screens/CleanupTask.java, which the app never runs.
package platform;

public class PlaybackHandler {
    public void post(Runnable runnable) {
    }
}
