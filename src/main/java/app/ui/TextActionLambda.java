/*
 * Replays one of two composable calls chosen by constructor: kind 0 shows TextFieldLayout with a
 * Modifier and a ColorSet, and kind 1 calls FormControls.showTitledAction with a name and a title.
 * Both constructors store into the shared Object fields owner and state, which invoke casts back
 * per kind.
 */
package app.ui;

import app.ui3.FormControls;
import androidx.compose.runtime.Composer;

public final class TextActionLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 onClick;
    public final boolean active;
    public final Object state;
    public final Object owner;
	public final int flags;
	public final boolean enabled;

    public TextActionLambda(
		boolean enabled,
		kotlin.jvm.functions.Function0 onClick,
		androidx.compose.ui.Modifier modifier,
		boolean active,
		ColorSet colors,
		int flags
	) {
        this.kind = 0;
		this.enabled = enabled;
        this.onClick = onClick;
        this.owner = modifier;
        this.active = active;
        this.state = colors;
		this.flags = flags;
    }

	/**
	 * The dummy int is dropped, the name goes to owner and the title to state, and flags is later
	 * forwarded unchanged as the last argument of showTitledAction.
	 */
	public TextActionLambda(
		boolean edit,
		String name,
		String title,
		boolean active,
		kotlin.jvm.functions.Function0 onClick,
		int dummy,
		int flags
	) {
		this.kind = 1;
		this.enabled = edit;
		this.owner = name;
		this.state = title;
		this.active = active;
		this.onClick = onClick;
		this.flags = flags;
	}

	@Override
    public final Object invoke(Object arg1, Object arg2) {
		Composer composer;
		switch (kind) {
		case 0:
			composer = (Composer) arg1;
			// For kind 0 the stored flags ORed with 1 go through g2.s_2.M.
			int changedFlags = g2.s_2.M(flags | 1);
			TextFieldLayout.show(enabled, onClick, (androidx.compose.ui.Modifier) owner, active, (ColorSet) state, composer, changedFlags);
			break;
		default:
			composer = (Composer) arg1;
			// Kind 1 passes a fixed 1 through g2.s_2.M rather than the stored flags, which travel
			// separately as the final argument.
			changedFlags = g2.s_2.M(1);
			FormControls.showTitledAction(enabled, (String) owner, (String) state, active, onClick, composer, changedFlags, flags);
			break;
		}
        return zb.z_2.a;
    }
}
