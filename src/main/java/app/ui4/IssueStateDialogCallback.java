/*
 * Opens a confirmation dialog for closing or reopening an issue or pull request by writing a
 * dialog description into a shared Compose state. The selector picks the localized title, button
 * label and explanation, a boolean flag, and an updater bound to the owner, repo and number.
 * invoke itself only builds the updater and stores it with the texts for whatever reads the state.
 */
package app.ui4;

import app.i18n.Strings;

public final class IssueStateDialogCallback implements kotlin.jvm.functions.Function0 {
    public final int title;
    public final String owner;
    public final String repo;
    public final int number;
    public final androidx.compose.runtime.MutableState dialogState;

    public IssueStateDialogCallback(String owner, String repo, int number, androidx.compose.runtime.MutableState dialogState, int selector) {
        this.title       = selector;
        this.owner       = owner;
        this.repo        = repo;
        this.number      = number;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke() {
        RepoSummary summary;
        // Selector 0 asks to close an issue, 1 to reopen it, 2 to close a pull request and 3 to
        // reopen one. Each passes its own code, 1 to 4 in that order, to the updater. The flag is
        // true for the close variants and false for the reopen ones.
        switch (this.title) {
            case 0:
                summary = new RepoSummary(
                        Strings.localize("关闭 Issue？"),
                        Strings.localize("关闭"),
                        Strings.localize("关闭后仍可在网页或 App 中重新开启。"),
                        true,
                        new IssueStateUpdater(this.owner, this.repo, this.number, 1, null)
                );
                this.dialogState.setValue(summary);
                break;
            case 1:
                summary = new RepoSummary(
                        Strings.localize("重新开启 Issue？"),
                        Strings.localize("重新开启"),
                        Strings.localize("重新开启后会再次出现在开放列表中。"),
                        false,
                        new IssueStateUpdater(this.owner, this.repo, this.number, 2, null)
                );
                this.dialogState.setValue(summary);
                break;
            case 2:
                summary = new RepoSummary(
                        Strings.localize("关闭 Pull Request？"),
                        Strings.localize("关闭"),
                        Strings.localize("关闭后仍可在网页或 App 中重新开启。"),
                        true,
                        new IssueStateUpdater(this.owner, this.repo, this.number, 3, null)
                );
                this.dialogState.setValue(summary);
                break;
            case 3:
                summary = new RepoSummary(
                        Strings.localize("重新开启 Pull Request？"),
                        Strings.localize("重新开启"),
                        Strings.localize("重新开启后会再次出现在开放列表中。"),
                        false,
                        new IssueStateUpdater(this.owner, this.repo, this.number, 4, null)
                );
                this.dialogState.setValue(summary);
                break;
            // Any other selector repeats the close-issue texts and flag but passes code 0 to the
            // updater, so it differs from selector 0 only in that code.
            default:
                summary = new RepoSummary(
                        Strings.localize("关闭 Issue？"),
                        Strings.localize("关闭"),
                        Strings.localize("关闭后仍可在网页或 App 中重新开启。"),
                        true,
                        new IssueStateUpdater(this.owner, this.repo, this.number, 0, null)
                );
                this.dialogState.setValue(summary);
                break;
        }
        return zb.z_2.a;
    }
}
