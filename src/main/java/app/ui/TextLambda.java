/*
 * Holds a style, text, modifier and color and replays TintedIcons.VectorIcon with them when
 * invoked with a composer.
 */
package app.ui;

import mc.Function2;
import zb.Unit;

public final class TextLambda implements Function2 {
   public final k3.f_2 style;
   public final String text;
   public final x2.q_2 modifier;
   public final long color;
   public final int changedBits;
   public final int flags;

   public TextLambda(final k3.f_2 style, final String text, final x2.q_2 modifier, final long color, final int changedBits, final int flags) {
      this.style = style;
      this.text = text;
      this.modifier = modifier;
      this.color = color;
      this.changedBits = changedBits;
      this.flags = flags;
   }

   /**
    * The changed argument is ignored. changedBits goes out with bit 0 forced on, and flags passes
    * through unchanged as the final argument.
    */
   @Override
   public Object invoke(Object composer, Object changed) {
      TintedIcons.VectorIcon(this.style, this.text, this.modifier, this.color, (g2.i0_2)composer, g2.s_2.M(this.changedBits | 1), this.flags);
      return Unit.INSTANCE;
   }
}
