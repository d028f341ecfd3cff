// Stand-in for the invented name analytics.Collector: media3's DefaultAnalyticsCollector (its private handler). A plain stand-in: it serves only library case 14 of app/ui/screens/CleanupTask.java, which the app never runs.
package analytics;

public class Collector {
    public platform.PlaybackHandler handler;
}
