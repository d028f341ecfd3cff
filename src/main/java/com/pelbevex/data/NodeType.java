/*
 * Three node type values; getEntries returns $ENTRIES, computed from values() once at class
 * initialisation.
 */
package com.pelbevex.data;

import app.dispatch.n_2;
import kotlin.enums.EnumEntries;

public enum NodeType {
  Direct,
  JsDelivr,
  Prefix;

  private static final /* synthetic */ EnumEntries $ENTRIES = n_2.M(values());

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
