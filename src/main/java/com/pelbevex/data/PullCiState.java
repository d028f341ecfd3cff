/*
 * Four CI states for a pull request; getEntries returns $ENTRIES, built once from values() at
 * class initialisation.
 */
package com.pelbevex.data;

import app.dispatch.n_2;
import kotlin.enums.EnumEntries;

public enum PullCiState {
  SUCCESS,
  FAILURE,
  PENDING,
  NONE;

  private static final /* synthetic */ EnumEntries $ENTRIES = n_2.M(values());

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
