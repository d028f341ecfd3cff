package com.pelbevex.data;

import app.dispatch.n_2;
import gc.a_2;

/**
 * Outcome of loading contributions; Pending and Unavailable are separate from Empty.
 */
public enum ContributionStatus {
  Ready,
  Empty,
  Pending,
  Unavailable;

  private static final /* synthetic */ a_2 $ENTRIES = n_2.M(values());

  public static a_2 getEntries() {
    return $ENTRIES;
  }
}
