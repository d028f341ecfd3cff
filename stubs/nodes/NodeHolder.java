// Stand-in for the invented name nodes.NodeHolder: a Compose UI node-holder the library keeps internal (its current field). A plain stand-in: it serves only library case 5 of app/ui/screens/CleanupTask.java, which the app never runs.
package nodes;

public class NodeHolder {
    public Object current;
}
