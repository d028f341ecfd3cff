/*
 * Four review states for a pull request; getEntries returns $ENTRIES, built once from values() at
 * class initialisation.
 */
package com.pelbevex.data;

import app.dispatch.n_2;
import kotlin.enums.EnumEntries;

public enum PullReviewState {
  APPROVED,
  CHANGES_REQUESTED,
  REVIEW_REQUIRED,
  NONE;

  private static final EnumEntries $ENTRIES = n_2.M(values());

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
