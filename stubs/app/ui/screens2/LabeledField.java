// Stand-in for the invented name app.ui.screens2.LabeledField: foundation's context menu item
// (ContextMenuUiKt.ContextMenuItem(label, enabled, colors, modifier, leadingIcon, onClick)) in compiled form, as its
// restart lambda (library case fields 3 of app/ui/DialogContentLambda.java) calls it again, handing on to the real
// one (R8 dropped the default mask: no default is taken).
package app.ui.screens2;

import androidx.compose.runtime.Composer;

public final class LabeledField {
    private LabeledField() {
    }

    /** ContextMenuItem(label, enabled, colors, modifier, leadingIcon, onClick) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void show(String label, boolean enabled, androidx.compose.foundation.contextmenu.ContextMenuColors colors,
            androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function3 leadingIcon, kotlin.jvm.functions.Function0 onClick,
            Composer composer, int changed) {
        androidx.compose.foundation.contextmenu.ContextMenuUiKt.ContextMenuItem(label, enabled, colors, modifier, leadingIcon, onClick, composer, changed, 0);
    }
}
