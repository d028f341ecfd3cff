// Stand-in for the invented name player.AudioFocusHelper: media3's package-private AudioFocusManager. A plain stand-in: it serves only library case 14 of app/ui/screens/CleanupTask.java, which the app never runs.
package player;

public class AudioFocusHelper {
    public Object listener;

    public void abandonFocus() {
    }

    public void setState(int state) {
    }
}
