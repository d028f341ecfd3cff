// Stand-in for the invented name selection.FieldSelectionState: foundation's internal TextFieldSelectionState (disposed as close). A plain stand-in: it serves only library case 8 of app/ui/screens/CleanupTask.java, which the app never runs.
package selection;

public class FieldSelectionState {
    public void close() {
    }
}
