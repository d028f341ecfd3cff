// Stand-in for the invented name bandwidth.Meter: media3's BandwidthMeter. A plain stand-in: it serves only library case 14 of app/ui/screens/CleanupTask.java, which the app never runs.
package bandwidth;

public class Meter {
}
