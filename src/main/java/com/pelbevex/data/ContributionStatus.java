/*
 * Four contribution status values; getEntries exposes $ENTRIES, computed from values() once when
 * the enum initialises.
 */
package com.pelbevex.data;

import app.dispatch.n_2;
import kotlin.enums.EnumEntries;

public enum ContributionStatus {
  Ready,
  Empty,
  Pending,
  Unavailable;

  private static final /* synthetic */ EnumEntries $ENTRIES = n_2.M(values());

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
