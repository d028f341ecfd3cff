/*
 * A Compose restart lambda: it captures six arguments at construction and, on invoke, calls a6_2.a
 * again with them. The incoming flags are unboxed but not used; the call always receives g2.s_2.M
 * of a fixed constant.
 */
package c2;

/** Compose 重组 lambda；[invoke] 以更新后的 changed 标志重新调用对应的 Compose 函数。 */
public final class t5_2 implements mc.e_2 {
  public final x2.q_2 f1;
  public final long f2;
  public final long f3;
  public final float f4;
  public final androidx.compose.foundation.layout.WindowInsets f5;
  public final r2.d_2 f6;

  /**
   * changed is not stored, because invoke supplies its own constant flags.
   */
  public t5_2(final x2.q_2 modifier, final long containerColor, final long contentColor, final float radius, final androidx.compose.foundation.layout.WindowInsets shape, final r2.d_2 content, final int changed) {
    this.f1 = modifier;
    this.f2 = containerColor;
    this.f3 = contentColor;
    this.f4 = radius;
    this.f5 = shape;
    this.f6 = content;
  }

  @Override
  public Object invoke(final Object composerArg, final Object changedArg) {
    g2.i0_2 comp = (g2.i0_2) composerArg;
    ((Integer) changedArg).intValue();
    final int finalChanged = g2.s_2.M(199681);
    a6_2.a(f1, f2, f3, f4, f5, f6, comp, finalChanged);
    return zb.z_2.a;
  }
}
