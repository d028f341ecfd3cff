/*
 * Draws a Panel from the shape, colors and elevation in a StyleParams and fills it with a
 * ComposeSlotLambda built over the same params.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

public final class ProgressOverlay {
   public static final ProgressOverlay Instance = new ProgressOverlay();

   public final void Content(StyleParams params, Composer composer, int changed) {
      composer.startRestartGroup(882141204);
      int dirty;
      if (composer.changed(params)) {
         dirty = 4;
      } else {
         dirty = 2;
      }

      dirty |= changed;
      // With changed 0, a changed params value gives dirty 4, whose low bits are 0, so
      // shouldExecute gets true. An unchanged params value gives 2, and the body is skipped unless
      // bit 0 of changed is set.
      if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
         Panels.Panel(params.shape, null, params.containerColor, params.contentColor, params.elevation, 0.0F, null, r2.i.d(1991263321, new ComposeSlotLambda(2, params), composer), composer, 12582912, 98);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         // The restart lambda receives the caller's original changed value, not dirty.
         scope.updateScope(new a2.o2_2(changed, this, params, 4));
      }

   }
}
