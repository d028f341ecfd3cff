/*
 * Eight project field value kinds; getEntries returns $ENTRIES, built from values() once when the
 * enum initialises.
 */
package com.pelbevex.data;

import app.dispatch.n_2;
import kotlin.enums.EnumEntries;

public enum ProjectValueKind {
  SingleSelect,
  Text,
  Number,
  Date,
  Iteration,
  Labels,
  Users,
  Milestone;

  private static final /* synthetic */ EnumEntries $ENTRIES = n_2.M(values());

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
