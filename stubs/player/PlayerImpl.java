// Stand-in for the invented name player.PlayerImpl: media3's package-private ExoPlayerImpl (the fields and steps its release() uses). A plain stand-in: it serves only library case 14 of app/ui/screens/CleanupTask.java, which the app never runs.
package player;

import android.os.Handler;
import android.view.Surface;

public class PlayerImpl {
    public final NoisyManager noisyManager = new NoisyManager();
    public final Object wakeLock = new Object();
    public final Object wifiLock = new Object();
    public AudioFocusHelper audioFocus;
    public PlaybackThread internal;
    public Listeners listeners;
    public HandlerHolder playbackHandler;
    public bandwidth.Meter bandwidthMeter;
    public analytics.Collector analyticsCollector;
    public PlaybackState playbackInfo;
    public Object trackSelector;
    public Surface ownedSurface;
    public subtitles.Cues cues;

    public void verifyThread() {
    }

    public void removeSurfaceCallbacks() {
    }

    public static class NoisyManager {
        public void disable() {
        }
    }

    public static class Listeners {
        public void send(int event, events.ListenerEvent listenerEvent) {
        }

        public void release() {
        }
    }

    public static class HandlerHolder {
        public Handler handler;
    }
}
