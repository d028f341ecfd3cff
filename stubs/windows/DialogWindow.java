// Stand-in for the invented name windows.DialogWindow: a Compose dialog wrapper the library keeps private (dismiss, then its layout's composition is disposed). A plain stand-in: it serves only library case 19 of app/ui/screens/CleanupTask.java, which the app never runs.
package windows;

import androidx.compose.ui.platform.AbstractComposeView;

public class DialogWindow {
    public AbstractComposeView layout;

    public void dismiss() {
    }
}
