/*
 * Stores the arguments of ChipContents.Chip and replays that call, returning Unit, whenever it is
 * invoked with a composer.
 */
package app.ui;

import mc.Function0;
import mc.Function1;
import mc.Function2;
import zb.Unit;

public final class ChipLambda implements Function2 {
   public final Function0 content;
   public final x2.q_2 modifier;
   public final long primaryColor;
   public final long secondaryColor;
   public final int count;
   public final float fraction;
   public final Function1 onSelect;
   /**
    * Passed on with bit 0 forced on as changedBits | 1, so 6 becomes 7.
    */
   public final int changedBits;

   public ChipLambda(final Function0 content, final x2.q_2 modifier, final long primaryColor, final long secondaryColor, final int count, final float fraction, final Function1 onSelect, final int changedBits) {
      this.content = content;
      this.modifier = modifier;
      this.primaryColor = primaryColor;
      this.secondaryColor = secondaryColor;
      this.count = count;
      this.fraction = fraction;
      this.onSelect = onSelect;
      this.changedBits = changedBits;
   }

   /**
    * Only the composer argument is used, cast to g2.i0_2; the changed argument is ignored.
    */
   @Override
   public Object invoke(Object composer, Object changed) {
      ChipContents.Chip(this.content, this.modifier, this.primaryColor, this.secondaryColor, this.count, this.fraction, this.onSelect, (g2.i0_2)composer, g2.s_2.M(this.changedBits | 1));
      return Unit.INSTANCE;
   }
}
