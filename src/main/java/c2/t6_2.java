/*
 * A Compose restart lambda: it stores eight values and, on invoke, calls z6_2.a again with them.
 * Unlike t5_2, the flags are derived from the stored f7 with bit 0 set, and f8 is passed after the
 * composer and the flags.
 */
package c2;

/** Compose 重组 lambda；[invoke] 以更新后的 changed 标志重新调用对应的 Compose 函数。 */
public final class t6_2 implements mc.e_2 {
  public final x2.q_2 f1;
  public final long f2;
  public final float f3;
  public final long f4;
  public final int f5;
  public final float f6;
  public final int f7;
  public final int f8;

  /**
   * The values passed as topStart and topEnd end up in f7 and f8. invoke uses them as the flag
   * source and the trailing argument, not as arguments before the composer.
   */
  public t6_2(final x2.q_2 modifier, final long containerColor, final float border, final long borderColor, final int cornerRadiusDp, final float shape, final int topStart, final int topEnd) {
    this.f1 = modifier;
    this.f2 = containerColor;
    this.f3 = border;
    this.f4 = borderColor;
    this.f5 = cornerRadiusDp;
    this.f6 = shape;
    this.f7 = topStart;
    this.f8 = topEnd;
  }

  @Override
  public Object invoke(final Object composerArg, final Object changedArg) {
    g2.i0_2 comp = (g2.i0_2) composerArg;
    ((Integer) changedArg).intValue();
    // This ORs bit 0 into the stored flags. The flags passed to invoke itself are ignored.
    final int finalChanged = g2.s_2.M(f7 | 1);
    z6_2.a(f1, f2, f3, f4, f5, f6, comp, finalChanged, f8);
    return zb.z_2.a;
  }
}
