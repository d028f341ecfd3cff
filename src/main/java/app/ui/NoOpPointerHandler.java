/*
 * Pointer input handler whose invoke returns zb.z_2.a at once for every kind; two shared instances
 * with kinds 0 and 1 are created when the class loads.
 */
package app.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class NoOpPointerHandler implements PointerInputEventHandler {
	public static final NoOpPointerHandler DEFAULT;

	static {
		DEFAULT = new NoOpPointerHandler(0);
	}

	public static final NoOpPointerHandler DEFAULT_ALT;

	static {
		DEFAULT_ALT = new NoOpPointerHandler(1);
	}
	public final int kind;

	public NoOpPointerHandler(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object invoke(r3.y_2 scope, dc.c_2 continuation) {
		switch (kind) {
		default:
			return zb.z_2.a;
		}
	}
}
