/*
 * Re-invokes one of three composable UI functions with the arguments captured at construction, and
 * kind chooses which. invoke takes the Composer as its first argument and ignores the second. The
 * first constructor fixes kind 2 and captures text and flags for FormControls.showSwitchRow. The
 * second constructor takes kind explicitly and captures a Modifier plus a colors object for the
 * other two calls.
 */
package app.ui;

import kotlin.Unit;
import app.ui3.FormControls;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import runtime.ComposeSlots;
import androidx.compose.runtime.Composer;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.SwitchColors;

public final class ContentLambda5 implements Function2 {
   /**
    * Kind 0 expects second to be CheckboxColors and kind 1 expects SwitchColors. Any other kind
    * expects Strings in both first and second. A mismatch fails with a ClassCastException only
    * when invoke runs.
    */
   public final int kind;
   public final Object first;
   public final Object second;
   public final boolean flag1;
   public final boolean flag2;
   public final Function1 content;
   public final int changedFlags;
   public final int defaults;

   /**
    * title and subtitle become first and second, and checked and enabled become flag1 and flag2,
    * as the default branch reads them back.
    */
   public ContentLambda5(String title, String subtitle, boolean checked, boolean enabled, Function1 content, int changedFlags, int defaults) {
      this.kind = 2;
      this.first = title;
      this.second = subtitle;
      this.flag1 = checked;
      this.flag2 = enabled;
      this.content = content;
      this.changedFlags = changedFlags;
      this.defaults = defaults;
   }

   public ContentLambda5(boolean flag1, Function1 content, Modifier modifier, boolean flag2, Object second, int changedFlags, int defaults, int kind) {
      this.kind = kind;
      this.flag1 = flag1;
      this.content = content;
      this.first = modifier;
      this.flag2 = flag2;
      this.second = second;
      this.changedFlags = changedFlags;
      this.defaults = defaults;
   }

   public final Object invoke(Object arg1, Object arg2) {
      Unit result = null;
      Composer composer;
      int flags;
      switch (this.kind) {
         case 0:
            Modifier screenModifier = (Modifier)this.first;
            CheckboxColors state = (CheckboxColors)this.second;
            composer = (Composer)arg1;
            // Each branch sets the low bit of the captured changed flags, passes them through
            // updateChangedFlags and forwards defaults unchanged.
            flags = ComposeSlots.updateChangedFlags(this.changedFlags | 1);
            c2.x0_2.a(this.flag1, this.content, screenModifier, this.flag2, state, composer, flags, this.defaults);
            result = Unit.INSTANCE;
            break;
         case 1:
            Modifier schemeModifier = (Modifier)this.first;
            SwitchColors colors = (SwitchColors)this.second;
            composer = (Composer)arg1;
            flags = ComposeSlots.updateChangedFlags(this.changedFlags | 1);
            u9_2.a(this.flag1, this.content, schemeModifier, this.flag2, colors, composer, flags, this.defaults);
            result = Unit.INSTANCE;
            break;
         default:
            String title = (String)this.first;
            String subtitle = (String)this.second;
            composer = (Composer)arg1;
            flags = ComposeSlots.updateChangedFlags(this.changedFlags | 1);
            FormControls.showSwitchRow(title, subtitle, this.flag1, this.flag2, this.content, composer, flags, this.defaults);
            result = Unit.INSTANCE;
      }

      return result;
   }
}
