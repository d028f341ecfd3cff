// Stand-in for the invented name runtime.Holder: a mutable holder the libraries keep internal (active flag; three slots, used as media3's spatializer holder). A plain stand-in: it serves only library case 6 and 14 of app/ui/screens/CleanupTask.java, which the app never runs.
package runtime;

public class Holder {
    public boolean active;
    public Object first;
    public Object second;
    public Object third;
}
