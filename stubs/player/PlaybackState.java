// Stand-in for the invented name player.PlaybackState: media3's package-private PlaybackInfo (the copies release() makes). A plain stand-in: it serves only library case 14 of app/ui/screens/CleanupTask.java, which the app never runs.
package player;

public class PlaybackState {
    public boolean sleeping;
    public Object periodId;
    public long bufferedPositionUs;
    public long positionUs;
    public long totalBufferedDurationUs;

    public PlaybackState copyEstimated() {
        return this;
    }

    public PlaybackState withState(int state) {
        return this;
    }

    public PlaybackState withLoadingPeriod(Object periodId) {
        return this;
    }
}
