// Stand-in for the invented name subtitles.Cues: media3's CueGroup (EMPTY_TIME_ZERO). A plain stand-in: it serves only library case 14 of app/ui/screens/CleanupTask.java, which the app never runs.
package subtitles;

public class Cues {
    public static final Cues EMPTY = new Cues();
}
