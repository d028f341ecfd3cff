/*
 * Exposes one shared DiscussionsClient, created eagerly at class load through the superclass
 * constructor with (null, 1, null).
 */
package com.pelbevex.data;

public final class Discussions extends DiscussionsClient {
  public static final int $stable;
  public static final Discussions INSTANCE = new Discussions();

  private Discussions() {
    super(null, 1, null);
  }

  static {
    $stable = 8;
  }
}
