/*
 * Contract returning a float scale factor for a given ContextWrapper.
 */
package app.layout;

import android.content.ContextWrapper;

public interface ScaleProvider {
    float getScale(ContextWrapper contextWrapper);
}
