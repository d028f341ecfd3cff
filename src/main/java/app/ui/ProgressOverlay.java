package app.ui;

public final class ProgressOverlay {
   public static final ProgressOverlay Instance = new ProgressOverlay();

   public final void Content(StyleParams params, g2.i0_2 composer, int changed) {
      composer.d0(882141204);
      int dirty;
      // params is compared on every call, whatever the caller's flags say. changed is merged in
      // afterwards.
      if (composer.f(params)) {
         dirty = 4;
      } else {
         dirty = 2;
      }

      dirty |= changed;
      if (composer.R(dirty & 1, (dirty & 3) != 2)) {
         // 12582912 and 98 are fixed flag values for Panel.
         Panels.Panel(params.shape, null, params.containerColor, params.contentColor, params.elevation, 0.0F, null, r2.i.d(1991263321, new ComposeSlotLambda(2, params), composer), composer, 12582912, 98);
      } else {
         composer.U();
      }

      g2.w1_2 scope = composer.t();
      if (scope != null) {
         scope.d = new a2.o2_2(changed, this, params, 4);
      }

   }
}
