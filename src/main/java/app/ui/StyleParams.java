/*
 * Immutable bundle set once in the constructor: a Modifier in state, two long values, a float
 * width, WindowInsets in shape and a ComposableLambda in interaction.
 */
package app.ui;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

public final class StyleParams {
	public final Modifier state;
	public final long color;
	public final long background;
	public final float width;
	public final WindowInsets shape;
	public final ComposableLambda interaction;

    public StyleParams(Modifier state, long color, long background, float width, WindowInsets shape, ComposableLambda interaction) {
        this.state = state;
        this.color = color;
        this.background = background;
        this.width = width;
        this.shape = shape;
        this.interaction = interaction;
	}
}
