/*
 * Runs an operation that needs no bound data. Kind 0 compares two Pairs through
 * GitTree.compareEntries, 1 and 2 clear recent or search history in a HistoryStore, and any other
 * kind resets a HomeLayoutStore.
 */
package com.pelbevex.data;

import kotlin.jvm.functions.Function2;

import kotlin.Pair;

/** Two-argument callbacks without bound values, chosen by kind. */
public final class TwoArgSwitch implements Function2 {

  public final int kind;

  public TwoArgSwitch(int kind) {
    this.kind = kind;
  }

  @Override
  public Object invoke(Object arg1, Object arg2) {
    switch (kind) {
      default:
        return HomePrefs.resetTransform((HomeLayoutStore) arg1, (String) arg2);
      case 1:
        return History.clearRecentTransform((HistoryStore) arg1, (String) arg2);
      case 0:
        return GitTree.compareEntries((Pair) arg1, (Pair) arg2);
      case 2:
        return History.clearSearchTransform((HistoryStore) arg1, (String) arg2);
    }
  }
}
