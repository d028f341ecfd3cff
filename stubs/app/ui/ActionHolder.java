// Stand-in for the invented name app.ui.ActionHolder: a Compose dialog wrapper the library keeps private (dismiss, then its layout's composition is disposed). A plain stand-in: it serves only library case 2 of app/ui/screens/CleanupTask.java, which the app never runs.
package app.ui;

import androidx.compose.ui.platform.AbstractComposeView;

public class ActionHolder {
    public AbstractComposeView layout;

    public void dismiss() {
    }
}
