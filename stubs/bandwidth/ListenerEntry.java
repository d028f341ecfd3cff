// Stand-in for the invented name bandwidth.ListenerEntry: media3's BandwidthMeter.EventListener.EventDispatcher's private listener entry. A plain stand-in: it serves only library case 14 of app/ui/screens/CleanupTask.java, which the app never runs.
package bandwidth;

public class ListenerEntry {
    public Object listener;
    public boolean released;
}
