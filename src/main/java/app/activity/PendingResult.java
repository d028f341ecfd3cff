/*
 * Immutable holder pairing a request code and a result code with the Function1 to call for them.
 */
package app.activity;

import kotlin.jvm.functions.Function1;

public final class PendingResult {

  public final int requestCode;
  public final int resultCode;
  public final Function1 callback;

  public PendingResult(int requestCode, int resultCode, Function1 callback) {
    this.requestCode = requestCode;
    this.resultCode = resultCode;
    this.callback = callback;
  }
}
