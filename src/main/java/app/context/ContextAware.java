/*
 * Interface for objects that are handed a Context through attach and return it through getContext.
 */
package app.context;

import android.content.Context;

public interface ContextAware {
    Context getContext();

    void attach(Context context);
}
