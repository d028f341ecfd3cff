/*
 * Abstract Android Drawable subtype that declares no members of its own.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

public abstract class AppDrawable extends Drawable {
}
