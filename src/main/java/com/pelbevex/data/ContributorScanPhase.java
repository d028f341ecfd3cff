/*
 * Five phase values for contributor scanning; getEntries exposes $ENTRIES, computed from values()
 * once when the enum initialises.
 */
package com.pelbevex.data;

import app.dispatch.n_2;
import kotlin.enums.EnumEntries;

public enum ContributorScanPhase {
  Off,
  Scanning,
  Stopped,
  Failed,
  Complete;

  private static final /* synthetic */ EnumEntries $ENTRIES = n_2.M(values());

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
