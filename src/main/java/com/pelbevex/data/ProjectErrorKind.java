/*
 * Four project error kinds; getEntries returns $ENTRIES, built from values() once at class
 * initialisation.
 */
package com.pelbevex.data;

import app.dispatch.n_2;
import kotlin.enums.EnumEntries;

public enum ProjectErrorKind {
  Scope,
  Forbidden,
  NotFound,
  Other;

  private static final EnumEntries $ENTRIES = n_2.M(values());

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
