package com.pelbevex.data;

import kotlin.jvm.functions.Function2;

/** Moves an entry of the stored home layout between two positions, chosen by kind. */
public final class PrefsSwitchFunction implements Function2 {

  public final int kind;
  public final int from;
  public final int to;

  public PrefsSwitchFunction(int from, int to, int kind) {
    this.kind = kind;
    this.from = from;
    this.to = to;
  }

  @Override
  public Object invoke(Object arg1, Object arg2) {
    switch (kind) {
      case 0:
        // This is the reverse of LayoutSwitchFunction: here kind 0 moves a shortcut and every
        // other kind moves a favorite.
        return HomePrefs.moveShortcutTransform(from, to, (HomeLayoutStore) arg1, (String) arg2);
      default:
        return HomePrefs.moveFavoriteTransform(from, to, (HomeLayoutStore) arg1, (String) arg2);
    }
  }
}
