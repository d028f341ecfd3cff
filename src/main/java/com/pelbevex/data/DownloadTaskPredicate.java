/*
 * Compares each argument DownloadTask with the bound one. Kind 0 asks Downloads.matchesTask and
 * any other kind asks Downloads.replacesTask; the boolean answer comes back boxed as a Boolean.
 */
package com.pelbevex.data;

import kotlin.jvm.functions.Function1;

/** Tests a download task against a bound task, chosen by kind. */
public final class DownloadTaskPredicate implements Function1 {

  public final int kind;
  public final DownloadTask task;

  public DownloadTaskPredicate(DownloadTask task, int kind) {
    this.kind = kind;
    this.task = task;
  }

  @Override
  public Object invoke(Object arg) {
    boolean result;
    switch (kind) {
      case 0:
        result = Downloads.matchesTask(task, (DownloadTask) arg);
        break;
      default:
        result = Downloads.replacesTask(task, (DownloadTask) arg);
        break;
    }
    return result;
  }
}
