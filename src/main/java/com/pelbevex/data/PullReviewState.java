package com.pelbevex.data;

import app.dispatch.n_2;
import gc.a_2;

/**
 * Review state of a pull request; NONE means no review decision is present.
 */
public enum PullReviewState {
  APPROVED,
  CHANGES_REQUESTED,
  REVIEW_REQUIRED,
  NONE;

  private static final a_2 $ENTRIES = n_2.M(values());

  public static a_2 getEntries() {
    return $ENTRIES;
  }
}
