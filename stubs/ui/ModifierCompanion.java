// Stand-in for the invented name ui.ModifierCompanion: the empty androidx.compose.ui.Modifier (Modifier.Companion) under the callers' spellings, each handing on to the real one.
// Used by app/background/VerificationContentLambda.java, app/ui/DiscussionEditorContent.kt, app/ui/StarListLambda.java, app/ui4/DiscussionContent2.java, app/ui4/ForkRepoScreen.java, app/ui4/RepoListContent.java.
package ui;

import androidx.compose.ui.Modifier;

public final class ModifierCompanion {
    private ModifierCompanion() {}

    /** Modifier.Companion */
    public static final Modifier.Companion Companion = Modifier.Companion;

    /** Modifier.Companion */
    public static final Modifier.Companion EMPTY = Modifier.Companion;

    /** Modifier.Companion */
    public static final Modifier.Companion INSTANCE = Modifier.Companion;

    /** Modifier.Companion */
    public static final Modifier.Companion empty = Modifier.Companion;
}
