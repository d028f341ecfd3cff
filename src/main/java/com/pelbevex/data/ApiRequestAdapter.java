package com.pelbevex.data;

import od.b_2;
import od.e0_2;
import od.n0_2;
import od.q0_2;

/**
 * Sends each route and response pair to Api.intercept, which produces the request to use.
 */
public final class ApiRequestAdapter implements b_2 {
  @Override
  public final e0_2 a(q0_2 route, n0_2 response) {
    return Api.intercept(route, response);
  }
}
