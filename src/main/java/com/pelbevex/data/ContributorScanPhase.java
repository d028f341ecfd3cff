package com.pelbevex.data;

import app.dispatch.n_2;
import gc.a_2;

/**
 * Lifecycle of a contributor scan; Off is the state before any scan starts.
 */
public enum ContributorScanPhase {
  Off,
  Scanning,
  Stopped,
  Failed,
  Complete;

  private static final /* synthetic */ a_2 $ENTRIES = n_2.M(values());

  public static a_2 getEntries() {
    return $ENTRIES;
  }
}
