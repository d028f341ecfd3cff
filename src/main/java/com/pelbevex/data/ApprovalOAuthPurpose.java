package com.pelbevex.data;

import app.dispatch.n_2;
import gc.a_2;

/**
 * Purposes for which the approval OAuth flow can run; code that branches on them must cover all
 * three.
 */
public enum ApprovalOAuthPurpose {
  SignIn,
  Reauthorize,
  ApprovalOnly;

  private static final /* synthetic */ a_2 $ENTRIES = n_2.M(values());

  public static a_2 getEntries() {
    return $ENTRIES;
  }
}
