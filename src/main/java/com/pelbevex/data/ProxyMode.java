/*
 * Three proxy modes, each keeping a label. getLabel sends the label through Strings.translate on
 * every read, including the Latin labels HTTP and SOCKS5. getEntries returns $ENTRIES, built from
 * values().
 */
package com.pelbevex.data;

import app.dispatch.n_2;
import kotlin.enums.EnumEntries;
import app.i18n.Strings;

public enum ProxyMode {
  System("跟随系统"),
  Http("HTTP"),
  Socks("SOCKS5");

  private static final /* synthetic */ EnumEntries $ENTRIES = n_2.M(values());
  private final String labelZh;

  ProxyMode(String labelZh) {
    this.labelZh = labelZh;
  }

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }

  public final String getLabel() {
    return Strings.translate(this.labelZh);
  }
}
