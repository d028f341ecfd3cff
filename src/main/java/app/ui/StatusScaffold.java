/*
 * Singleton that shows a dialog for a DialogSpec as a restartable composable. It passes the spec's
 * dismiss callback and properties to the dialog and builds its content from the same spec.
 */
package app.ui;

import app.ui.screens.RestartLambda;

public final class StatusScaffold {
    public static final StatusScaffold INSTANCE = new StatusScaffold();

    public final void showContent(prompts.DialogSpec block, runtime.Composer composer, int flags) {
        composer.startRestartGroup(1565826668);
        // 4 marks the block as changed and 2 as unchanged, merged with the caller's flags.
        int changed = (composer.changed(block) ? 4 : 2) | flags;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            dialog.ComposableCallSite.show((functions.Function0) block.onDismiss, (window.DialogOptions) block.properties, lambdas.ComposableLambdas.composableLambda(1163527043, new ComposeSlotLambda(1, block), composer), composer, 384);
        } else {
            composer.skipToGroupEnd();
        }
        runtime.RecomposeScope scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        // Registers a restart lambda with the original flags, so recomposing this scope calls
        // showContent again with the same block.
        scope.block = new RestartLambda(flags, this, block, 3);
    }
}
