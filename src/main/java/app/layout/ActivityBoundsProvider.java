/*
 * Contract giving an Activity's bounds as a Rect; Companion holds a shared tag.
 */
package app.layout;

import android.app.Activity;
import android.graphics.Rect;

public interface ActivityBoundsProvider {

    Rect getBounds(Activity activity);

    Companion Companion = app.layout.Companion.INSTANCE;
}
