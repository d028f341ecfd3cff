// Stand-in for the invented name tracks.Selector: media3's DefaultTrackSelector (its private lock, spatializer holder, listener, meter). A plain stand-in: it serves only library case 14 of app/ui/screens/CleanupTask.java, which the app never runs.
package tracks;

public class Selector {
    public final Object lock = new Object();
    public runtime.Holder spatializerHolder;
    public Object listener;
    public Object meter;
}
