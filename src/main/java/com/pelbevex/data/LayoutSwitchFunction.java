package com.pelbevex.data;

import kotlin.jvm.functions.Function1;

/** Moves an entry of a home layout between two positions, chosen by kind. */
public final class LayoutSwitchFunction implements Function1 {

  public final int kind;
  public final int from;
  public final int to;

  public LayoutSwitchFunction(int from, int to, int kind) {
    this.kind = kind;
    this.from = from;
    this.to = to;
  }

  @Override
  public Object invoke(Object arg) {
    switch (kind) {
      case 0:
        // Kind 0 moves a favorite and every other kind moves a shortcut; from and to are passed on
        // unchecked.
        return HomeLayoutStore.moveFavoriteTransform(from, to, (HomeLayout) arg);
      default:
        return HomeLayoutStore.moveShortcutTransform(from, to, (HomeLayout) arg);
    }
  }
}
