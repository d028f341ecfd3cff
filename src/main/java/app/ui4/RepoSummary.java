package app.ui4;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

/**
 * Holds one repo row; the block is cast to SuspendLambda at construction, so a Function1 of
 * another type fails right away.
 */
public final class RepoSummary {
    public final String owner;
    public final String name;
    public final String description;
    public final boolean enabled;
    public final SuspendLambda action;

    public RepoSummary(String owner, String name, String description, boolean enabled, Function1 block) {
        this.owner = owner;
        this.name = name;
        this.description = description;
        this.enabled = enabled;
        this.action = (SuspendLambda) block;
    }
}
