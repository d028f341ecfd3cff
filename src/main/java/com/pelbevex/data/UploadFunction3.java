/*
 * Receives progress reports as an Integer, a Long and a String. It forwards them, together with
 * the bound callback, items and timestamp, to a GitUpload handler: onBatchProgress for kind 0 and
 * onItemProgress otherwise.
 */
package com.pelbevex.data;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;

/** Upload progress callbacks with a bound callback, item list and timestamp, chosen by kind. */
public final class UploadFunction3 implements Function3 {

  public final int kind;
  public final Function1 fn;
  public final List items;
  public final long stamp;

  public UploadFunction3(Function1 fn, List items, long stamp, int kind) {
    this.kind = kind;
    this.fn = fn;
    this.items = items;
    this.stamp = stamp;
  }

  @Override
  public Object invoke(Object arg1, Object arg2, Object arg3) {
    Object result;
    switch (kind) {
      case 0:
        // Kind 0 requires the items list to be an ArrayList; otherwise the cast throws
        // ClassCastException.
        result = GitUpload.onBatchProgress(fn, (ArrayList) items, stamp, ((Integer) arg1).intValue(), ((Long) arg2).longValue(), (String) arg3);
        break;
      default:
        result = GitUpload.onItemProgress(fn, items, stamp, ((Integer) arg1).intValue(), ((Long) arg2).longValue(), (String) arg3);
        break;
    }
    return result;
  }
}
