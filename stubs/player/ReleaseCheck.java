// Stand-in for the invented name player.ReleaseCheck: media3's internal released-condition supplier of ExoPlayerImplInternal. A plain stand-in: it serves only library case 14 of app/ui/screens/CleanupTask.java, which the app never runs.
package player;

public class ReleaseCheck {
    public final int kind;
    public final Object target;

    public ReleaseCheck(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
