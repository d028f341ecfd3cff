/*
 * Calls onDismiss when invoked unless the controller already reports being dismissed, ignoring the
 * argument and kind, and returns zb.z_2.a.
 */
package app.ui;

public final class DismissLambda implements mc.c_2 {
    public final int kind;
    public final DismissController controller;
    public final mc.a_2 onDismiss;
    
    public DismissLambda(DismissController controller, mc.a_2 onDismiss, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.onDismiss = onDismiss;
    }
    
    @Override
    public final Object invoke(Object arg) {
		if (!controller.isDismissed()) {
			onDismiss.invoke();
		}
        return zb.z_2.a;
    }
}
