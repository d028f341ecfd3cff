/*
 * Bundles one of three composable calls into a Function2 chosen by kind: kind 0 calls u9_2.b, kind
 * 1 calls FormControls.showActionButton, and any other kind calls StarListBatch.showBatchAction.
 * The three constructors fill the shared slots f1–f6 and modifier, and invoke casts them back
 * according to kind, so a slot's type depends on which constructor built the object.
 */
package c2;

import app.ui3.FormControls;
import app.ui4.StarListBatch;
import androidx.compose.runtime.Composer;

/** Compose 多态 lambda；[invoke] 按 [kind] 分发到对应的 Compose 调用。 */
public final class t9_2 implements kotlin.jvm.functions.Function2 {
  public final int kind;
  /**
   * For kinds 0 and 1, f4 holds the caller's changed flags and invoke passes g2.s_2.M(f4 | 1). For
   * kind 2 it holds the count, and the flags are a fixed g2.s_2.M(1).
   */
  public final int f4;
  public final Object f1;
  public final Object f2;
  public final boolean f5;
  public final boolean f6;
  public final androidx.compose.ui.Modifier modifier;
  public final Object f3;

  /**
   * The kind 2 constructor does not keep changed, because f4 already holds the count.
   */
  public t9_2(final int count, final String checked, final String title, final boolean enabled, final boolean selected, final androidx.compose.ui.Modifier modifier, final kotlin.jvm.functions.Function0 onClick, final int changed) {
    this.kind = 2;
    this.f4 = count;
    this.f1 = checked;
    this.f2 = title;
    this.f5 = enabled;
    this.f6 = selected;
    this.modifier = modifier;
    this.f3 = onClick;
  }

  @Override
  public Object invoke(final Object composerArg, final Object changedArg) {
    switch (kind) {
      case 0:
        {
        androidx.compose.material3.SwitchColors colors = (androidx.compose.material3.SwitchColors) f1;
        final androidx.compose.foundation.interaction.InteractionSource shape = (androidx.compose.foundation.interaction.InteractionSource) f2;
        final androidx.compose.ui.graphics.Shape icon = (androidx.compose.ui.graphics.Shape) f3;
        Composer comp = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        final int finalChanged = g2.s_2.M(f4 | 1);
        // Kind 0 passes modifier first, then f5 and f6 as the two booleans stored by the kind 0
        // constructor.
        u9_2.b(modifier, f5, f6, colors, shape, icon, comp, finalChanged);
        break;
      }

      case 1:
        {
        final String text = (String) f1;
        final kotlin.jvm.functions.Function2 icon = (kotlin.jvm.functions.Function2) f2;
        kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) f3;
        Composer comp = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        final int finalChanged2 = g2.s_2.M(f4 | 1);
        // Kind 1 places the f6 boolean between icon and onClick, matching the argument order of
        // showActionButton.
        FormControls.showActionButton(text, modifier, f5, icon, f6, onClick, comp, finalChanged2);
        break;
      }

      default:
        {
        final String checked = (String) f1;
        String title = (String) f2;
        kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) f3;
        Composer comp = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        final int finalChanged3 = g2.s_2.M(1);
        // f4 is passed here as the leading int argument, not as flags.
        StarListBatch.showBatchAction(f4, checked, title, f5, f6, modifier, onClick, comp, finalChanged3);
        break;
      }
    }
    return zb.z_2.a;
  }

  /**
   * Builds a kind 1 object: busy goes into f6 and changed into f4.
   */
  public t9_2(final String text, final androidx.compose.ui.Modifier modifier, final boolean enabled, final kotlin.jvm.functions.Function2 icon, final boolean busy, final kotlin.jvm.functions.Function0 onClick, final int changed) {
    this.kind = 1;
    this.f1 = text;
    this.modifier = modifier;
    this.f5 = enabled;
    this.f2 = icon;
    this.f6 = busy;
    this.f3 = onClick;
    this.f4 = changed;
  }

  /**
   * Builds a kind 0 object: checked is stored in f5 and enabled in f6, the order in which case 0
   * passes them to u9_2.b.
   */
  public t9_2(final androidx.compose.ui.Modifier modifier, final boolean checked, final boolean enabled, final androidx.compose.material3.SwitchColors colors, final androidx.compose.foundation.interaction.InteractionSource shape, final androidx.compose.ui.graphics.Shape icon, final int changed) {
    this.kind = 0;
    this.modifier = modifier;
    this.f5 = checked;
    this.f6 = enabled;
    this.f1 = colors;
    this.f2 = shape;
    this.f3 = icon;
    this.f4 = changed;
  }
}
