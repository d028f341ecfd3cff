// Stand-in for the invented name contracts.LauncherHolder: activity-compose's internal ActivityResultLauncherHolder (its launcher field). A plain stand-in: it serves only library case 4 of app/ui/screens/CleanupTask.java, which the app never runs.
package contracts;

import androidx.activity.result.ActivityResultLauncher;

public class LauncherHolder {
    public ActivityResultLauncher launcher;
}
