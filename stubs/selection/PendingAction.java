// Stand-in for the invented name selection.PendingAction: foundation's internal pending toolbar action (cancel). A plain stand-in: it serves only library case 9 of app/ui/screens/CleanupTask.java, which the app never runs.
package selection;

public class PendingAction {
    public void cancel() {
    }
}
