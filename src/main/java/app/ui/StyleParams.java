package app.ui;

import i1.m2_2;
import r2.d_2;
import x2.q_2;

/**
 * Holds drawing parameters for one styled element without logic; color and background are packed
 * values.
 */
public final class StyleParams {
	public final q_2 state;
	public final long color;
	public final long background;
	public final float width;
	public final m2_2 shape;
	public final d_2 interaction;

    public StyleParams(q_2 state, long color, long background, float width, m2_2 shape, d_2 interaction) {
        this.state = state;
        this.color = color;
        this.background = background;
        this.width = width;
        this.shape = shape;
        this.interaction = interaction;
	}
}
