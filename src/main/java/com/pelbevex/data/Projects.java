/*
 * Holds one shared ProjectsClient, built at class load with the superclass constructor arguments
 * (null, 1, null).
 */
package com.pelbevex.data;

public final class Projects extends ProjectsClient {
  public static final int $stable;
  public static final Projects INSTANCE = new Projects();

  private Projects() {
    super(null, 1, null);
  }

  static {
    $stable = 8;
  }
}
