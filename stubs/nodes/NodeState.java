// Stand-in for the invented name nodes.NodeState: a Compose UI node state the library keeps internal (its disposed flag). A plain stand-in: it serves only library case 7 of app/ui/screens/CleanupTask.java, which the app never runs.
package nodes;

public class NodeState {
    public boolean disposed;
}
