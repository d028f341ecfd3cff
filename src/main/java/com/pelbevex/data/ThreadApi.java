package com.pelbevex.data;

import dc.c_2;
import ec.a_2;
import zb.z_2;

public final class ThreadApi {
  public static final int $stable = 0;
  public static final ThreadApi INSTANCE = new ThreadApi();

  private ThreadApi() {
  }

  /**
   * Ignores a thread by PUTting its subscription with true.
   */
  public final Object ignoreThread(String threadId, c_2 continuation) {
    Object result = Api.INSTANCE.exec("PUT", ThreadApiKt.threadSubscriptionPath(threadId), ThreadApiKt.subscriptionBody(true), continuation);
    // While suspended, the marker is passed up so the coroutine resumes later; once finished, the
    // unit value is returned.
    if (result == a_2.COROUTINE_SUSPENDED) {
      return result;
    }
    return z_2.a;
  }

  /**
   * Marks a repository's notifications read up to lastReadAt.
   */
  public final Object markRepoRead(String owner, String repo, String lastReadAt, c_2 continuation) {
    Object result = Api.INSTANCE.exec("PUT", ThreadApiKt.repoNotificationsPath(owner, repo), ThreadApiKt.repoReadBody(lastReadAt), continuation);
    if (result == a_2.COROUTINE_SUSPENDED) {
      return result;
    }
    return z_2.a;
  }

  /**
   * Undoes ignoreThread by PUTting the same subscription with false.
   */
  public final Object restoreThread(String threadId, c_2 continuation) {
    Object result = Api.INSTANCE.exec("PUT", ThreadApiKt.threadSubscriptionPath(threadId), ThreadApiKt.subscriptionBody(false), continuation);
    if (result == a_2.COROUTINE_SUSPENDED) {
      return result;
    }
    return z_2.a;
  }
}
