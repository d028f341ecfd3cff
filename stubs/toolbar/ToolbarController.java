// Stand-in for the invented name toolbar.ToolbarController: foundation's internal text toolbar controller (selection, action mode). A plain stand-in: it serves only library case 9 of app/ui/screens/CleanupTask.java, which the app never runs.
package toolbar;

import android.view.ActionMode;

public class ToolbarController {
    public selection.SelectionState selection;
    public ActionMode actionMode;
}
