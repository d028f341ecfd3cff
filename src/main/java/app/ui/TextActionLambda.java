package app.ui;

import app.ui3.FormControls;

/**
 * kind 0 shows a text field and kind 1 a titled action; owner and state hold different types per
 * kind.
 */
public final class TextActionLambda implements mc.e_2 {
    public final int kind;
    public final mc.a_2 onClick;
    public final boolean active;
    public final Object state;
    public final Object owner;
	public final int flags;
	public final boolean enabled;

    public TextActionLambda(
		boolean enabled,
		mc.a_2 onClick,
		x2.q_2 modifier,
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
	 * dummy only tells this constructor apart from the other and is never stored.
	 */
	public TextActionLambda(
		boolean edit,
		String name,
		String title,
		boolean active,
		mc.a_2 onClick,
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
		g2.i0_2 composer;
		switch (kind) {
		case 0:
			composer = (g2.i0_2) arg1;
			int changedFlags = g2.s_2.M(flags | 1);
			TextFieldLayout.show(enabled, onClick, (x2.q_2) owner, active, (ColorSet) state, composer, changedFlags);
			break;
		default:
			composer = (g2.i0_2) arg1;
			// Kind 1 passes a fixed mask of 1 and sends flags as the separate trailing argument.
			changedFlags = g2.s_2.M(1);
			FormControls.showTitledAction(enabled, (String) owner, (String) state, active, onClick, composer, changedFlags, flags);
			break;
		}
        return zb.z_2.a;
    }
}
