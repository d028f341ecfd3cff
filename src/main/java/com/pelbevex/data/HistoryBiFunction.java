/*
 * Binds an owner, repository, number and ref, then either applies a visit-history update to a
 * store or draws the checks page, picked by kind.
 */
package com.pelbevex.data;

import app.ui4.ReviewScreens;

import compose.ComposeSlots;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/** Two-argument callbacks with bound repository coordinates, chosen by kind. */
public final class HistoryBiFunction implements Function2 {

  public final int kind;
  public final String owner;
  public final int number;
  public final String repo;
  public final String ref;

  /**
   * This constructor always yields kind 0, the history update.
   */
  public HistoryBiFunction(String owner, int number, String repo, String ref) {
    this.kind = 0;
    this.owner = owner;
    this.number = number;
    this.repo = repo;
    this.ref = ref;
  }

  /**
   * Always yields kind 1, the checks page; the final int is ignored and only gives this
   * constructor a distinct signature.
   */
  public HistoryBiFunction(String owner, String repo, String ref, int number, int ignored) {
    this.kind = 1;
    this.owner = owner;
    this.repo = repo;
    this.number = number;
    this.ref = ref;
  }

  @Override
  public Object invoke(Object arg1, Object arg2) {
    Object result;
    switch (kind) {
      default:
        result = History.addVisitTransform(owner, number, repo, ref, (HistoryStore) arg1, (String) arg2);
        break;
      case 1:
        // In this branch arg1 is the Composer and arg2 is unused.
        Composer cp = (Composer) arg1;
        int flags = ComposeSlots.updateChangedFlags(1);
        ReviewScreens.showChecksPage(owner, repo, number, ref, cp, flags);
        result = Unit.INSTANCE;
        break;
    }
    return result;
  }
}
