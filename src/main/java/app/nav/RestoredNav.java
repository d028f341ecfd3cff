/*
 * Immutable pair of a selected tab and a screen list, compared and hashed by both parts, as
 * NavDefaults uses for its fallback state.
 */
package app.nav;

import java.util.List;

public final class RestoredNav {
    public final List<Screen> screens;
    public final Tab tab;

    /**
     * Both arguments are stored as given; neither may be null, since equals and hashCode
     * dereference both.
     */
    public RestoredNav(Tab tab, List screens) {
        this.tab = tab;
        this.screens = screens;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RestoredNav)) {
            return false;
        }
        // The tab is compared with !=, so two tabs match only when they are the same object.
        if (this.tab != ((RestoredNav) obj).tab) {
            return false;
        }
        return this.screens.equals(((RestoredNav) obj).screens);
    }

    @Override
    public final int hashCode() {
        // Mixes the two hashes as tab times 31 plus list, so swapping the tab changes the result
        // even for the same screens.
        return (this.tab.hashCode() * 31) + this.screens.hashCode();
    }

    @Override
    public final String toString() {
        return "RestoredNav(tab=" + this.tab + ", screens=" + this.screens + ")";
    }
}
