/*
 * Seven filter kinds, each holding a fixed Chinese label. getLabel runs that label through
 * Strings.translate on every call and stores no translated copy. getEntries returns $ENTRIES,
 * built once from values().
 */
package com.pelbevex.data;

import app.dispatch.n_2;
import kotlin.enums.EnumEntries;
import app.i18n.Strings;

public enum FilterKind {
  Author("作者"),
  Assignee("指派人"),
  Label("标签"),
  Milestone("里程碑"),
  Review("评审"),
  Draft("草稿"),
  Text("搜索");

  private static final /* synthetic */ EnumEntries $ENTRIES = n_2.M(values());
  private final String labelZh;

  FilterKind(String labelZh) {
    this.labelZh = labelZh;
  }

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }

  public final String getLabel() {
    return Strings.translate(this.labelZh);
  }
}
