package app.messages;

import androidx.compose.foundation.text.AnnotatedStringResolveInlineContentKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.AnnotatedString;
import java.util.List;

/**
 * Stand-in for the invented name app.messages.MessageRenderer as kind 5 of app/actions/UpdateLambda.kt calls it:
 * foundation's InlineChildren (AnnotatedStringResolveInlineContentKt; internal to Kotlin, so handed on from Java), the
 * inline content of an annotated text, whose restart that kind is.
 */
public final class MessageRenderer {
    private MessageRenderer() {
    }

    /** InlineChildren(text, inlineContents) in compiled form. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void draw(AnnotatedString text, List inlineContents, Composer composer, int changed) {
        AnnotatedStringResolveInlineContentKt.InlineChildren(text, inlineContents, composer, changed);
    }
}
