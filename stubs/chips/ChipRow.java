// Stand-in for the invented name chips.ChipRow: compose ui's ProvideCommonCompositionLocals(owner, uriHandler, content)
// (androidx.compose.ui.platform.CompositionLocalsKt, internal to the library) in compiled form, as its restart lambda
// (library case kind 7 of app/ui/screens/ComposeLambda.java) calls it again, handing on to the real one.
package chips;

import androidx.compose.runtime.Composer;

public final class ChipRow {
    private ChipRow() {
    }

    /** ProvideCommonCompositionLocals(owner, uriHandler, content) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void chips(androidx.compose.ui.node.Owner owner, androidx.compose.ui.platform.UriHandler uriHandler,
            kotlin.jvm.functions.Function2 content, Composer composer, int changed) {
        androidx.compose.ui.platform.CompositionLocalsKt.ProvideCommonCompositionLocals(owner, uriHandler, content, composer, changed);
    }
}
