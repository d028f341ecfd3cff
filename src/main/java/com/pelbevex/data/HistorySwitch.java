/*
 * Builds a store update from a bound source value whose type is set by kind. Kind 0 adds a
 * RecentRepository, 1 a SearchHistoryEntry and 2 a Pair to a HistoryStore, and any other kind
 * removes a FavoriteRepo from a HomeLayoutStore. The String second argument is passed through
 * unchanged.
 */
package com.pelbevex.data;

import kotlin.Pair;

import kotlin.jvm.functions.Function2;

/** Two-argument store updates with a bound source value, chosen by kind. */
public final class HistorySwitch implements Function2 {

  public final int kind;
  public final Object source;

  public HistorySwitch(int kind, Object source) {
    this.kind = kind;
    this.source = source;
  }

  @Override
  public Object invoke(Object arg1, Object arg2) {
    switch (kind) {
      default:
        return HomePrefs.removeFavoriteTransform((FavoriteRepo) source, (HomeLayoutStore) arg1, (String) arg2);
      case 1:
        return History.addSearchTransform((SearchHistoryEntry) source, (HistoryStore) arg1, (String) arg2);
      case 0:
        return History.addRecentRepoTransform((RecentRepository) source, (HistoryStore) arg1, (String) arg2);
      case 2:
        return History.addLabeledTransform((Pair) source, (HistoryStore) arg1, (String) arg2);
    }
  }
}
