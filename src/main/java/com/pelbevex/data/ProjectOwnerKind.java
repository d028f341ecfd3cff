package com.pelbevex.data;

import app.dispatch.n_2;
import gc.a_2;

/**
 * Owner of a project, which is a user, an organization or a repository.
 */
public enum ProjectOwnerKind {
  User,
  Org,
  Repo;

  private static final /* synthetic */ a_2 $ENTRIES = n_2.M(values());

  public static a_2 getEntries() {
    return $ENTRIES;
  }
}
