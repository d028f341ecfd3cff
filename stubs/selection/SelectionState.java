// Stand-in for the invented name selection.SelectionState: foundation's internal text-toolbar selection state (pending action, clear). A plain stand-in: it serves only library case 9 of app/ui/screens/CleanupTask.java, which the app never runs.
package selection;

public class SelectionState {
    public PendingAction pending;

    public void clear() {
    }
}
