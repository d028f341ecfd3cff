// Stand-in for the invented name bandwidth.DefaultMeter: media3's DefaultBandwidthMeter (its private event dispatcher). A plain stand-in: it serves only library case 14 of app/ui/screens/CleanupTask.java, which the app never runs.
package bandwidth;

public class DefaultMeter extends Meter {
    public Dispatcher dispatcher;

    public static class Dispatcher {
        public Object listeners;
    }
}
