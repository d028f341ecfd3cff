package com.pelbevex.data;

import java.util.concurrent.TimeUnit;

import uc.k_2;

public final class ResumableTransferKt {
  /**
   * Transfers read and write in 64 KiB chunks.
   */
  private static final int BUFFER_SIZE = 65536;
  // Total size from a satisfied Content-Range header ("*" when unknown)
  static final k_2 CONTENT_RANGE_TOTAL = new k_2("bytes\\s+\\d+-\\d+/(\\d+|\\*)");
  // Total size from the Content-Range header of an unsatisfiable range response
  static final k_2 UNSATISFIED_RANGE_TOTAL = new k_2("bytes\\s+\\*/(\\d+)");
  /**
   * Progress is reported at most once every 200 ms, so the UI is not flooded.
   */
  private static final long PROGRESS_INTERVAL_NANOS = TimeUnit.MILLISECONDS.toNanos(200);
}
