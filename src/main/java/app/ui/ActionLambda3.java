/*
 * Holds the arguments for one of two composable calls and replays that call when invoked with a
 * composer. Kind 0 draws an icon through TintedIcons.ImageIcon, and kind 1 shows a dialog through
 * StatusDialogs.StatusDialog. The constructor chosen fixes kind, so the untyped slots primary and
 * secondary always hold the values that match that call.
 */
package app.ui;

import app.ui4.StatusDialogs;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class ActionLambda3 implements Function2 {
   /**
    * The icon constructor sets this to 0 and the dialog constructor sets it to 1; invoke treats
    * every value other than 0 as the dialog case.
    */
   public final int kind;
   public final String label;
   public final long seed;
   // Icon (kind 0) or progress text (kind 1)
   public final Object primary;
   // Modifier (kind 0) or dismiss callback (kind 1)
   public final Object secondary;
   public final int flags;

   public ActionLambda3(androidx.compose.ui.graphics.painter.Painter icon, String label, androidx.compose.ui.Modifier modifier, long seed, int flags) {
      this.kind = 0;
      this.primary = icon;
      this.label = label;
      this.secondary = modifier;
      this.seed = seed;
      this.flags = flags;
   }

   public ActionLambda3(int flags, long seed, String label, String progressText, Function0 onDismiss) {
      this.kind = 1;
      this.label = label;
      this.seed = seed;
      this.primary = progressText;
      this.secondary = onDismiss;
      this.flags = flags;
   }

   /**
    * The changed argument is ignored and the saved flags are passed on with bit 0 forced on, so 6
    * becomes 7. The composer is cast to Composer and each slot is cast back to the type its kind
    * implies.
    */
   @Override
   public Object invoke(Object composer, Object changed) {
      switch (this.kind) {
         case 0:
            androidx.compose.ui.graphics.painter.Painter icon = (androidx.compose.ui.graphics.painter.Painter)this.primary;
            androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier)this.secondary;
            TintedIcons.ImageIcon(icon, this.label, modifier, this.seed, (Composer)composer, g2.s_2.M(this.flags | 1));
            return Unit.INSTANCE;
         default:
            String progressText = (String)this.primary;
            Function0 onDismiss = (Function0)this.secondary;
            StatusDialogs.StatusDialog(this.label, this.seed, progressText, onDismiss, (Composer)composer, g2.s_2.M(this.flags | 1));
            return Unit.INSTANCE;
      }
   }
}
