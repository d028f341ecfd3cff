/*
 * Click handler that runs the supplied callback when there is one and otherwise pops the
 * NavigationController.
 */
package vb;

public final class CallbackOrPop implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 callback;
    public final app.nav.NavigationController owner;

    @Override
    public final Object invoke() {
        // Both cases do the same work, so every kind value behaves identically.
        switch (this.kind) {
            case 0:
                kotlin.jvm.functions.Function0 function0 = this.callback;
                // A null callback is what selects the navigation fallback. When a callback is
                // present, pop is never called.
                if (function0 != null) {
                    function0.invoke();
                } else {
                    this.owner.pop();
                }
                return zb.z_2.a;
            default:
                kotlin.jvm.functions.Function0 function02 = this.callback;
                if (function02 != null) {
                    function02.invoke();
                } else {
                    this.owner.pop();
                }
                return zb.z_2.a;
        }
    }

    /**
     * Only chooses between the two identical branches of invoke.
     */
    public final int kind;

    public CallbackOrPop(kotlin.jvm.functions.Function0 function0, app.nav.NavigationController navigation_controller, int i) {
        this.kind = i;
        this.callback = function0;
        this.owner = navigation_controller;
    }
}
