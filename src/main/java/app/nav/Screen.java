/*
 * Marker type for navigation screens that exposes ScreenCompanion.INSTANCE as Companion.
 */
package app.nav;

public interface Screen {
    ScreenCompanion Companion = ScreenCompanion.INSTANCE;
}
