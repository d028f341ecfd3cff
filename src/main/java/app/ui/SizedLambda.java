/*
 * Replays an icon or button show call with a stored modifier, width, height, colour and style;
 * which one is chosen by the constructor used.
 */
package app.ui;

public final class SizedLambda implements mc.e_2 {
	public final int kind;
	public final x2.q_2 state;
	public final float width;
	public final float height;
	public final long color;
	public final e3.p0_2 style;
	public final Object owner;

	/**
	 * The trailing int is not stored; kind 0 keeps the IconStyle in owner.
	 */
	public SizedLambda(IconStyle icon, x2.q_2 modifier, float width, float height, e3.p0_2 style, long color, int dummy) {
		this.kind = 0;
		this.owner = icon;
		this.state = modifier;
		this.width = width;
		this.height = height;
		this.style = style;
		this.color = color;
	}

	/**
	 * Argument order differs from the first constructor, with color before style, and kind 1 keeps
	 * the ButtonStyle in owner.
	 */
	public SizedLambda(ButtonStyle button, x2.q_2 modifier, float width, float height, long color, e3.p0_2 style, int dummy) {
		this.kind = 1;
		this.owner = button;
		this.state = modifier;
		this.width = width;
		this.height = height;
		this.color = color;
		this.style = style;
	}

	@Override
	public final Object invoke(Object arg1, Object arg2) {
		switch (kind) {
		case 0:
				IconStyle icon = (IconStyle) owner;
				g2.i0_2 composer1 = (g2.i0_2) arg1;
				// Each branch passes a fixed value through g2.s_2.M instead of stored flags,
				// 196609 for the icon and 196657 for the button, with the same argument order to
				// show.
				int flags1 = g2.s_2.M(196609);
				icon.show(width, height,flags1,color, style, composer1, state);
				break;
		default:
				ButtonStyle buttonStyle = (ButtonStyle) owner;
				g2.i0_2 composer2 = (g2.i0_2) arg1;
				int flags2 = g2.s_2.M(196657);
				buttonStyle.show(width, height, flags2, color, style, composer2, state);
				break;
		}
		return zb.z_2.a;
	}
}
