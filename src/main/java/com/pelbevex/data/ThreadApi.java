/*
 * Sends notification subscription and read-state updates as PUT requests through the shared Api
 * instance. Each method follows the suspend calling convention. When exec returns
 * COROUTINE_SUSPENDED, the marker goes straight back so the caller suspends. Otherwise exec's
 * result is dropped and z_2.a is returned.
 */
package com.pelbevex.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import zb.z_2;

public final class ThreadApi {
  public static final int $stable = 0;
  public static final ThreadApi INSTANCE = new ThreadApi();

  private ThreadApi() {
  }

  /**
   * ignoreThread and restoreThread use the same thread subscription path. They differ only in the
   * boolean given to subscriptionBody: true here, false for restore.
   */
  public final Object ignoreThread(String threadId, Continuation continuation) {
    Object result = Api.INSTANCE.exec("PUT", ThreadApiKt.threadSubscriptionPath(threadId), ThreadApiKt.subscriptionBody(true), continuation);
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return z_2.a;
  }

  public final Object markRepoRead(String owner, String repo, String lastReadAt, Continuation continuation) {
    Object result = Api.INSTANCE.exec("PUT", ThreadApiKt.repoNotificationsPath(owner, repo), ThreadApiKt.repoReadBody(lastReadAt), continuation);
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return z_2.a;
  }

  public final Object restoreThread(String threadId, Continuation continuation) {
    Object result = Api.INSTANCE.exec("PUT", ThreadApiKt.threadSubscriptionPath(threadId), ThreadApiKt.subscriptionBody(false), continuation);
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return z_2.a;
  }
}
