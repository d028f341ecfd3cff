/*
 * Opens the file browser at a tag by pushing a Files screen for owner and repo, with an empty path
 * and the tag's name.
 */
package app.ui4;

import com.pelbevex.data.Tag;

import app.nav.Files;
import app.nav.NavigationController;

public final class TagEntryAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final NavigationController navigator;
    public final String owner;
    public final String repo;
    public final Tag tag;

    public TagEntryAction(NavigationController navigator, String owner, String repo, Tag tag, int variant) {
        this.variant = variant;
        this.navigator = navigator;
        this.owner = owner;
        this.repo = repo;
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    String name = this.tag.getName();
                    // Both branches do the same thing, so the variant has no effect on the screen
                    // pushed; the tag name is read from tag at click time.
                    Files screen = new Files(this.owner, this.repo, "", name);
                    this.navigator.pushScreen(screen);
                    break;
                }
            default:
                {
                    String name = this.tag.getName();
                    Files screen = new Files(this.owner, this.repo, "", name);
                    this.navigator.pushScreen(screen);
                    break;
                }
        }
        return zb.z_2.a;
    }
}
