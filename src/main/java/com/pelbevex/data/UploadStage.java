package com.pelbevex.data;

import app.dispatch.n_2;
import gc.a_2;

/**
 * Upload stages in the order they run: reading, LFS, sending, finalizing.
 */
public enum UploadStage {
  Reading,
  Lfs,
  Sending,
  Finalizing;

  private static final /* synthetic */ a_2 $ENTRIES = n_2.M(values());

  public static a_2 getEntries() {
    return $ENTRIES;
  }
}
