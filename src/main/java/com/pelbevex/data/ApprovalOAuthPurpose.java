/*
 * Three fixed OAuth approval purpose values; getEntries returns $ENTRIES, built from values() once
 * at class initialisation.
 */
package com.pelbevex.data;

import app.dispatch.n_2;
import kotlin.enums.EnumEntries;

public enum ApprovalOAuthPurpose {
  SignIn,
  Reauthorize,
  ApprovalOnly;

  private static final /* synthetic */ EnumEntries $ENTRIES = n_2.M(values());

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
