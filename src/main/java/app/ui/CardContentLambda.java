/*
 * Captures the fifteen arguments of CardContents.CardContent and calls it again each time it is
 * invoked with a composer. All fields are final and set once in the constructor, so every
 * invocation renders from the same animation, items, callbacks, colors, progress and scroll state.
 */
package app.ui;

import mc.Function0;
import mc.Function1;
import mc.Function2;
import zb.Unit;

public final class CardContentLambda implements Function2 {
   public final x2.q_2 modifier;
   public final DismissController shape;
   public final float elevation;
   public final a1.c_2 animation;
   public final xc.y_2 items;
   public final Function0 onClick;
   public final Function1 onValueChange;
   public final boolean enabled;
   public final e3.p0_2 textStyle;
   public final long startColor;
   public final long endColor;
   public final float progress;
   public final Function2 leadingIcon;
   public final Function2 trailingIcon;
   public final r2.d_2 scrollState;

   /**
    * The parameters follow the order of the CardContent call in invoke rather than the field
    * order: animation, items and the two callbacks come first, then modifier.
    */
   public CardContentLambda(final a1.c_2 animation, final xc.y_2 items, final Function0 onClick, final Function1 onValueChange, final x2.q_2 modifier, final DismissController shape, final float elevation, final boolean enabled, final e3.p0_2 textStyle, final long startColor, final long endColor, final float progress, final Function2 leadingIcon, final Function2 trailingIcon, final r2.d_2 scrollState, final int changedFlags) {
      this.animation = animation;
      this.items = items;
      this.onClick = onClick;
      this.onValueChange = onValueChange;
      this.modifier = modifier;
      this.shape = shape;
      this.elevation = elevation;
      this.enabled = enabled;
      this.textStyle = textStyle;
      this.startColor = startColor;
      this.endColor = endColor;
      this.progress = progress;
      this.leadingIcon = leadingIcon;
      this.trailingIcon = trailingIcon;
      this.scrollState = scrollState;
   }

   /**
    * The composer is cast to g2.i0_2 and the changed argument is ignored. A fixed 71 goes through
    * g2.s_2.M in its place, so the value passed on does not depend on the caller's flags.
    */
   @Override
   public Object invoke(Object composer, Object changed) {
      CardContents.CardContent(this.animation, this.items, this.onClick, this.onValueChange, this.modifier, this.shape, this.elevation, this.enabled, this.textStyle, this.startColor, this.endColor, this.progress, this.leadingIcon, this.trailingIcon, this.scrollState, (g2.i0_2)composer, g2.s_2.M(71));
      return Unit.INSTANCE;
   }
}
