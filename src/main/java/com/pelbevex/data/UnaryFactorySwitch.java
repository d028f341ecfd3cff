/*
 * Turns an index fixed at construction into a one-argument function over unrelated targets. invoke
 * casts the argument to the type its case expects before calling, so an argument of the wrong type
 * throws ClassCastException and the target never runs. Nothing is stored between calls.
 */
package com.pelbevex.data;

import java.time.LocalDate;

import kotlin.jvm.functions.Function1;

// Calls one of several single-argument functions, chosen by index.
public final class UnaryFactorySwitch implements Function1 {
  public final int index;

  public UnaryFactorySwitch(int index) {
    this.index = index;
  }

  @Override
  public final Object invoke(Object receiver) {
    // Indices 0 to 28 match their cases. Index 29, larger values and negatives reach the default,
    // UserListsClient.fromCode with an Integer.
    switch (index) {
      // Indices 0 and 1 take a Byte; indices 2 to 4 take a regex MatchResult.
      case 0:
        return MobileApproval$activate$3.call((Byte) receiver);
      case 1:
        return MobileApproval$importDevice$2.call((Byte) receiver);
      case 2:
        return AchievementText.render((kotlin.text.MatchResult) receiver);
      case 3:
        return AchievementText.describe((kotlin.text.MatchResult) receiver);
      case 4:
        return AchievementText.format((kotlin.text.MatchResult) receiver);
      case 5:
        // Indices 5, 6, 8, 10, 13, 14, 16 and 26 to 28 all take a JsonBuilder, so one argument
        // type is routed to many unrelated targets, and only the index decides which.
        return Api.decode((kotlinx.serialization.json.JsonBuilder) receiver);
      case 6:
        return Api.encode((kotlinx.serialization.json.JsonBuilder) receiver);
      case 7:
        return Api.pathOf((String) receiver);
      case 8:
        return AppLog.parse((kotlinx.serialization.json.JsonBuilder) receiver);
      case 9:
        return ContributionStatsKt.toKey((LocalDate) receiver);
      case 10:
        return DraftStore.load((kotlinx.serialization.json.JsonBuilder) receiver);
      case 11:
        return GitUpload.progressLabel((UploadProgress) receiver);
      case 12:
        return GitUpload.progressBytes((UploadProgress) receiver);
      case 13:
        return HistoryStore.load((kotlinx.serialization.json.JsonBuilder) receiver);
      case 14:
        return HomeLayoutStore.configureJson((kotlinx.serialization.json.JsonBuilder) receiver);
      case 15:
        return HomeLayoutStore.resetShortcutsTransform((HomeLayout) receiver);
      case 16:
        return IssueQuery.configureJson((kotlinx.serialization.json.JsonBuilder) receiver);
      case 17:
        // Index 17 is the only case that passes the argument uncast, so any object, null included,
        // reaches IssueTemplates.stringify.
        return IssueTemplates.stringify(receiver);
      case 18:
        return LocalStarListsStore.load((kotlinx.serialization.json.JsonBuilder) receiver);
      case 19:
        return MobileApprovalOAuth.label((kotlin.Pair) receiver);
      case 20:
        return Net.sortKey((CdnNode) receiver);
      case 21:
        return Net.latencyKey((CdnNode) receiver);
      case 22:
        return OrganizationAccess.parseLogin((String) receiver);
      case 23:
        return OrganizationAccess.loginKey((String) receiver);
      case 24:
        return OrganizationAccess.slug((String) receiver);
      case 25:
        // Index 25 and the default both take an Integer; a null argument passes the cast and
        // reaches the target.
        return PullStatusQuery.stateCode((Integer) receiver);
      case 26:
        return SearchFilterCodec.decode((kotlinx.serialization.json.JsonBuilder) receiver);
      case 27:
        return SettingsBackupCodec.decode((kotlinx.serialization.json.JsonBuilder) receiver);
      case 28:
        return UserLists.parse((kotlinx.serialization.json.JsonBuilder) receiver);
      default:
        return UserListsClient.fromCode((Integer) receiver);
    }
  }
}
