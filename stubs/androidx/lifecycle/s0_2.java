// Stand-in for R8's name androidx.lifecycle.s0_2: androidx.lifecycle.ViewTreeLifecycleOwner (g = set), handing on
// to the real one.
package androidx.lifecycle;

import android.view.View;

public final class s0_2 {
    private s0_2() {
    }

    /** ViewTreeLifecycleOwner.set(view, owner) */
    public static void g(View view, LifecycleOwner owner) {
        ViewTreeLifecycleOwner.set(view, owner);
    }
}
