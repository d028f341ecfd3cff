package com.pelbevex.data;

import app.dispatch.n_2;
import gc.a_2;

/**
 * Where contribution data came from: the statistics endpoint or the contributor list.
 */
public enum ContributionSource {
  Statistics,
  ContributorList;

  private static final /* synthetic */ a_2 $ENTRIES = n_2.M(values());

  public static a_2 getEntries() {
    return $ENTRIES;
  }
}
