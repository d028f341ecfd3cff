// Stand-in for the invented name ui.ModifierHelper: androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier) under the callers' spellings, each handing on to the real one.
// Used by app/background/VerificationContentLambda.java, app/ui/DiscussionEditorContent.kt, app/ui/StarListLambda.java, app/ui4/ContributorDetailContent.kt, app/ui4/DiscussionContent2.java, app/ui4/ForkRepoScreen.java, app/ui4/RepoListContent.java.
package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public final class ModifierHelper {
    private ModifierHelper() {}

    /** materializeModifier(composer, modifier) */
    public static Modifier c(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** materializeModifier(composer, modifier) */
    public static Modifier composed(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** materializeModifier(composer, modifier) */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
