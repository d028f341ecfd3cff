package com.pelbevex.data;

import java.time.LocalDate;

import mc.c_2;

// Calls one of several single-argument functions, chosen by index.
public final class UnaryFactorySwitch implements c_2 {
  /**
   * Selects the function; any index above 28 falls to the last case.
   */
  public final int index;

  public UnaryFactorySwitch(int index) {
    this.index = index;
  }

  @Override
  public final Object invoke(Object receiver) {
    // The receiver is cast to the type each case expects, so a mismatched argument throws
    // ClassCastException.
    switch (index) {
      case 0:
        return MobileApproval$activate$3.call((Byte) receiver);
      case 1:
        return MobileApproval$importDevice$2.call((Byte) receiver);
      case 2:
        return AchievementText.render((uc.h_2) receiver);
      case 3:
        return AchievementText.describe((uc.h_2) receiver);
      case 4:
        return AchievementText.format((uc.h_2) receiver);
      case 5:
        return Api.decode((ld.h_2) receiver);
      case 6:
        return Api.encode((ld.h_2) receiver);
      case 7:
        return Api.pathOf((String) receiver);
      case 8:
        return AppLog.parse((ld.h_2) receiver);
      case 9:
        return ContributionStatsKt.toKey((LocalDate) receiver);
      case 10:
        return DraftStore.load((ld.h_2) receiver);
      case 11:
        return GitUpload.progressLabel((UploadProgress) receiver);
      case 12:
        return GitUpload.progressBytes((UploadProgress) receiver);
      case 13:
        return HistoryStore.load((ld.h_2) receiver);
      case 14:
        return HomeLayoutStore.configureJson((ld.h_2) receiver);
      case 15:
        return HomeLayoutStore.resetShortcutsTransform((HomeLayout) receiver);
      case 16:
        return IssueQuery.configureJson((ld.h_2) receiver);
      case 17:
        // This case alone passes the receiver through without a cast.
        return IssueTemplates.stringify(receiver);
      case 18:
        return LocalStarListsStore.load((ld.h_2) receiver);
      case 19:
        return MobileApprovalOAuth.label((zb.j_2) receiver);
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
        return PullStatusQuery.stateCode((Integer) receiver);
      case 26:
        return SearchFilterCodec.decode((ld.h_2) receiver);
      case 27:
        return SettingsBackupCodec.decode((ld.h_2) receiver);
      case 28:
        return UserLists.parse((ld.h_2) receiver);
      default:
        return UserListsClient.fromCode((Integer) receiver);
    }
  }
}
