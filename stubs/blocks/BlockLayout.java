// Stand-in for the invented name blocks.BlockLayout: foundation's context menu column (ContextMenuUiKt
// ContextMenuColumnBuilder and ContextMenuColumn) in compiled form, as their restart lambdas (library cases kinds 5
// and 6 of app/ui/screens/ComposeLambda.java) call them again, handing on to the real ones with the masks given
// (R8 dropped ContextMenuColumn's default mask: no default is taken).
package blocks;

import androidx.compose.runtime.Composer;

public final class BlockLayout {
    private BlockLayout() {
    }

    /** ContextMenuColumnBuilder(modifier, colors, builder) with its changed and default masks. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void invokeBlock(androidx.compose.ui.Modifier modifier, androidx.compose.foundation.contextmenu.ContextMenuColors colors,
            kotlin.jvm.functions.Function1 builder, Composer composer, int changed, int defaults) {
        androidx.compose.foundation.contextmenu.ContextMenuUiKt.ContextMenuColumnBuilder(modifier, colors, builder, composer, changed, defaults);
    }

    /** ContextMenuColumn(colors, modifier, content). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void wrap(androidx.compose.foundation.contextmenu.ContextMenuColors colors, androidx.compose.ui.Modifier modifier,
            kotlin.jvm.functions.Function3 content, Composer composer, int changed) {
        androidx.compose.foundation.contextmenu.ContextMenuUiKt.ContextMenuColumn(colors, modifier, content, composer, changed, 0);
    }
}
