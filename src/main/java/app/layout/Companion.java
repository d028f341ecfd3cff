/*
 * Singleton whose TAG is ActivityBoundsProvider's simple class name, used as a tag.
 */
package app.layout;

public final class Companion {

    public static final Companion INSTANCE = new Companion();

    public static final String TAG = ActivityBoundsProvider.class.getSimpleName();
}
