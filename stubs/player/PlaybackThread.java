// Stand-in for the invented name player.PlaybackThread: media3's package-private ExoPlayerImplInternal (release handshake). A plain stand-in: it serves only library case 14 of app/ui/screens/CleanupTask.java, which the app never runs.
package player;

import android.os.Looper;

public class PlaybackThread {
    public boolean released;
    public Looper looper;
    public MessageHandler handler;
    public long releaseTimeoutMs;

    public void blockUntil(ReleaseCheck condition, long timeoutMs) {
    }

    public static class MessageHandler {
        public void sendEmpty(int what) {
        }
    }
}
