// Stand-in for the invented name events.ListenerEvent: media3's internal listener event of ExoPlayerImpl's release. A plain stand-in: it serves only library case 14 of app/ui/screens/CleanupTask.java, which the app never runs.
package events;

public class ListenerEvent {
    public final int kind;

    public ListenerEvent(int kind) {
        this.kind = kind;
    }
}
