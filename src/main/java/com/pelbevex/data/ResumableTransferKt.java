package com.pelbevex.data;

import java.util.concurrent.TimeUnit;

import kotlin.text.Regex;

public final class ResumableTransferKt {
  /**
   * Transfers read and write in 64 KiB chunks.
   */
  private static final int BUFFER_SIZE = 65536;
  // Total size from a satisfied Content-Range header ("*" when unknown)
  static final Regex CONTENT_RANGE_TOTAL = new Regex("bytes\\s+\\d+-\\d+/(\\d+|\\*)");
  // Total size from the Content-Range header of an unsatisfiable range response
  static final Regex UNSATISFIED_RANGE_TOTAL = new Regex("bytes\\s+\\*/(\\d+)");
  /**
   * Progress is reported at most once every 200 ms, so the UI is not flooded.
   */
  private static final long PROGRESS_INTERVAL_NANOS = TimeUnit.MILLISECONDS.toNanos(200);
}
