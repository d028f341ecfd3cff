/*
 * Implements a three-argument callback whose branch is picked by kind. Kind 0 builds a modifier
 * with ClickableModifiers.create from the content callback, using either an owner read from the
 * composer or a holder kept in the composer's slot. Every other kind measures one child using a
 * padding read from content and reports a layout of the child's size.
 */
package app.sync;

import app.ui.LayoutPassLambda;

public final class ComposeSlotLambda implements mc.f_2 {
    public final int kind;
    public final mc.a_2 content;

    public ComposeSlotLambda(mc.a_2 content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        switch (kind) {
			case 0:
				{
					x2.q_2 modifier = (x2.q_2) arg1;
					g2.i0_2 composer = (g2.i0_2) arg2;
					composer.b0(-756081143);
					LocalOwner owner = (LocalOwner) composer.j(LocalCompositionKey.OWNER);
					g1.j_2 holder = null;
					// When the composer supplies an owner, the holder stays null and no slot value
					// is read; only the fallback path allocates a holder.
					if (owner != null) {
						composer.b0(-1604682242);
						composer.p(false);
					} else {
						composer.b0(-1604549624);
						Object state = composer.O();
						// A slot value equal to g2.m_2.a means nothing is stored yet, so a new
						// holder is created and written back with m0; any other value is reused as
						// the holder.
						if (state == g2.m_2.a) {
							state = new g1.j_2();
							composer.m0(state);
						}
						holder = (g1.j_2) state;
						composer.p(false);
					}
					x2.q_2 result = ClickableModifiers.create(x2.n_2.a, holder, owner, true, null, content);
					composer.p(false);
					return result;
				}

			default:
				{
					v3.s0_2 scope = (v3.s0_2) arg1;
					v3.p0_2 measurable = (v3.p0_2) arg2;
					long packed = ((u4.b_2) arg3).a;
					// The padding is the float R of whatever content returns, read each time this
					// block runs rather than once at construction.
					float padding = ((u4.g_2) content.invoke()).R;
					// an unspecified (NaN) value counts as 0 pixels
					int px = !u4.g_2.b(padding, Float.NaN) ? scope.U(padding) : 0;
					// The pixel padding and the incoming packed constraints are combined by
					// u4.c_2.f, and that result is the fourth argument when copying packed for the
					// measure call.
					int constraints = u4.c_2.f(px, packed);
					v3.g1_2 placeable = measurable.c(u4.b_2.a(packed, 0, 0, constraints, 0, 11));
					int width = placeable.R;
					int height = placeable.S;
					// The reported size is the placeable's own R and S, and LayoutPassLambda with
					// kind 2 receives the placeable for the placement step.
					LayoutPassLambda layoutBlock = new LayoutPassLambda(placeable, 2);
					return scope.v0(width, height, ac.v_2.R, layoutBlock);
				}
        }
    }
}
