/*
 * Binds an id and a boolean for one of three uses. Kind 0 sets visibility in a HomeLayoutStore,
 * kind 1 draws the starred repositories and any other kind draws a star list; both drawing
 * branches take a Composer as arg1.
 */
package com.pelbevex.data;

import app.ui4.ProfileComposables;
import app.ui4.StarListBatch;

import compose.ComposeSlots;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/** Two-argument callbacks with a bound id and flag, chosen by kind. */
public final class PrefsBiFunction implements Function2 {

  public final int kind;
  public final String id;
  public final boolean visible;

  public PrefsBiFunction(String id, boolean visible) {
    this.kind = 0;
    this.id = id;
    this.visible = visible;
  }

  /**
   * The leading int is ignored; kind comes from the second argument, unlike the other constructor,
   * which fixes it at 0.
   */
  public PrefsBiFunction(int ignored, int kind, String id, boolean visible) {
    this.kind = kind;
    this.id = id;
    this.visible = visible;
  }

  @Override
  public Object invoke(Object arg1, Object arg2) {
    Object result;
    switch (kind) {
      case 0:
        result = HomePrefs.setVisibilityTransform(id, visible, (HomeLayoutStore) arg1, (String) arg2);
        break;
      // Label order does not matter: kind 1 still reaches its own case below, and only values
      // other than 0 and 1 land here.
      default:
        Composer cp = (Composer) arg1;
        int flags = ComposeSlots.updateChangedFlags(1);
        StarListBatch.drawStarList(id, visible, cp, flags);
        result = Unit.INSTANCE;
        break;
      case 1:
        Composer cp2 = (Composer) arg1;
        int flags2 = ComposeSlots.updateChangedFlags(1);
        ProfileComposables.drawStarredRepos(id, visible, cp2, flags2);
        result = Unit.INSTANCE;
        break;
    }
    return result;
  }
}
