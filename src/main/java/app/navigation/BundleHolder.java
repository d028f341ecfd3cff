/*
 * Wraps one Android Bundle in a final field that cannot be reassigned.
 */
package app.navigation;

import android.os.Bundle;

public final class BundleHolder {
    public final Bundle bundle;

    public BundleHolder(Bundle bundle) {
        this.bundle = bundle;
    }
}
