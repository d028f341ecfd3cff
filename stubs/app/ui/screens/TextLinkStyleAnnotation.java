// Stand-in for foundation's TextLinkScope.StyleAnnotation(vararg keys, block) (a private member of
// androidx.compose.foundation.text.TextLinkScope, which adds block to the scope's private annotators while keys
// stay the same), as its restart lambda (library case kind 11 of app/ui/screens/ComposeLambda.java, where the
// first commit called it as ComposeScreenLambda.restore, a name the app's own ComposeScreenLambda class holds) calls
// it again. A plain stand-in that adds nothing: it serves only that library case, which the app never runs.
package app.ui.screens;

import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.runtime.Composer;

public final class TextLinkStyleAnnotation {
    private TextLinkStyleAnnotation() {
    }

    /** scope.StyleAnnotation(*keys, block): emits and adds nothing. */
    public static void restore(TextLinkScope scope, Object[] keys, kotlin.jvm.functions.Function1 block, Composer composer, int changed) {
    }
}
