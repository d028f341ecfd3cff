package com.pelbevex.data;

import app.dispatch.n_2;
import gc.a_2;

/**
 * Combined CI state of a pull request; NONE means no checks were reported.
 */
public enum PullCiState {
  SUCCESS,
  FAILURE,
  PENDING,
  NONE;

  private static final /* synthetic */ a_2 $ENTRIES = n_2.M(values());

  public static a_2 getEntries() {
    return $ENTRIES;
  }
}
