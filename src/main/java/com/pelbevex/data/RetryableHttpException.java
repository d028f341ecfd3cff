/*
 * Checked IOException that keeps the HTTP status code together with a message built by e0_2.g from
 * the code and "HTTP ".
 */
package com.pelbevex.data;

import j6.e0_2;

import java.io.IOException;

final class RetryableHttpException extends IOException {
  private final int code;

  public RetryableHttpException(int code) {
    super(e0_2.g(code, "HTTP "));
    this.code = code;
  }

  public final int getCode() {
    return this.code;
  }
}
