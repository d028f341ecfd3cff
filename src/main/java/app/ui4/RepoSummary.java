package app.ui4;

import kotlin.jvm.functions.Function1;

/**
 * A confirmation the screen shows (IssueStateDialogCallback's close and reopen): its title, the confirm button's
 * text, the message, whether it is destructive, and the suspend block (in compiled form) that the confirm runs.
 */
public final class RepoSummary {
    public final String owner;
    public final String name;
    public final String description;
    public final boolean enabled;
    public final Function1 action;

    public RepoSummary(String owner, String name, String description, boolean enabled, Function1 block) {
        this.owner = owner;
        this.name = name;
        this.description = description;
        this.enabled = enabled;
        this.action = block;
    }
}
