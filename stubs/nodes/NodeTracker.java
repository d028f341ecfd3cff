// Stand-in for the invented name nodes.NodeTracker: a Compose UI tracker the library keeps internal (its handle field). A plain stand-in: it serves only library case 6 of app/ui/screens/CleanupTask.java, which the app never runs.
package nodes;

public class NodeTracker {
    public runtime.Holder handle;
}
