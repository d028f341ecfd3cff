package com.pelbevex.data;

import app.dispatch.n_2;
import gc.a_2;

/**
 * Project error categories; Other catches anything not classed as scope, forbidden or not found.
 */
public enum ProjectErrorKind {
  Scope,
  Forbidden,
  NotFound,
  Other;

  private static final a_2 $ENTRIES = n_2.M(values());

  public static a_2 getEntries() {
    return $ENTRIES;
  }
}
