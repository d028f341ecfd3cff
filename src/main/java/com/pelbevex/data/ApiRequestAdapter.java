/*
 * Passes each OkHttp authentication challenge to Api.intercept and returns the request it produces
 * for that route and response.
 */
package com.pelbevex.data;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public final class ApiRequestAdapter implements Authenticator {
  @Override
  public final Request authenticate(Route route, Response response) {
    return Api.intercept(route, response);
  }
}
