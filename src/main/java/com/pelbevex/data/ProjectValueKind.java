package com.pelbevex.data;

import app.dispatch.n_2;
import gc.a_2;

/**
 * Kinds of project field values; each kind needs its own parsing and display.
 */
public enum ProjectValueKind {
  SingleSelect,
  Text,
  Number,
  Date,
  Iteration,
  Labels,
  Users,
  Milestone;

  private static final /* synthetic */ a_2 $ENTRIES = n_2.M(values());

  public static a_2 getEntries() {
    return $ENTRIES;
  }
}
