package com.pelbevex.data;

import app.dispatch.n_2;
import gc.a_2;

/**
 * How a CDN node is reached: directly, through jsDelivr, or through a URL prefix.
 */
public enum NodeType {
  Direct,
  JsDelivr,
  Prefix;

  private static final /* synthetic */ a_2 $ENTRIES = n_2.M(values());

  public static a_2 getEntries() {
    return $ENTRIES;
  }
}
