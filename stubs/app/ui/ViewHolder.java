// Plain stand-in for the invented name app.ui.ViewHolder: what the first commit's copy of material3's
// ExposedDropdownMenu height measure reads the host View from. Serves only that library case
// (app/ui/DispatchAction kind 0), which nothing of the app builds.
package app.ui;

public class ViewHolder {
    public android.view.View view;
}
