/*
 * Holds a byte array and, on each invoke, passes it to a GitUpload helper picked by kind:
 * openBytes for 0, wrapBytes for 1 and bytesSource for any other kind. It returns that helper's
 * result.
 */
package com.pelbevex.data;

import kotlin.jvm.functions.Function0;

/** Supplies a value built from bound bytes, chosen by kind. */
public final class ByteArraySupplier implements Function0 {

  public final int kind;
  public final byte[] bytes;

  public ByteArraySupplier(int kind, byte[] bytes) {
    this.kind = kind;
    this.bytes = bytes;
  }

  @Override
  public Object invoke() {
    switch (kind) {
      case 0:
        return GitUpload.openBytes(bytes);
      case 1:
        return GitUpload.wrapBytes(bytes);
      default:
        return GitUpload.bytesSource(bytes);
    }
  }
}
