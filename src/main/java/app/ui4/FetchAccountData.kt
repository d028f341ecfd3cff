/*
 * Runs one of several GitHub account loaders as a suspend function of one boolean, picking the
 * loader from the kind fixed at construction and passing the flag through unchanged.
 */
package app.ui4

import app.dispatch.u_2
import com.pelbevex.data.GitHub

/** Account data loaders taking a boolean argument; [kind] picks which loader runs. */
class FetchAccountData(val kind: Int) : suspend (Boolean) -> Any? {
  /**
   * Kinds 0 to 4 each select their own loader; any other value, negatives included, falls to
   * repoInvitationsDefault, so kinds 3 and 5 make the same call.
   */
  override suspend fun invoke(flag: Boolean): Any? = when (kind) {
    0 -> viewer(flag)
    1 -> myOrgs(flag)
    2 -> orgInvitations(flag)
    3 -> repoInvitations(flag)
    4 -> orgInvitationsOrEmpty(flag)
    else -> repoInvitationsDefault(flag)
  }

  suspend fun viewer(flag: Boolean) = GitHub.viewer(flag)

  suspend fun myOrgs(flag: Boolean) = GitHub.myOrgs(flag)

  // Any failure yields an empty list.
  suspend fun orgInvitations(flag: Boolean) = try {
      GitHub.orgInvitations(flag)
    } catch (e: Throwable) {
      u_2.R
    }

  suspend fun repoInvitations(flag: Boolean) = GitHub.repoInvitations(flag)

  suspend fun orgInvitationsOrEmpty(flag: Boolean) = try {
      GitHub.orgInvitations(flag)
    } catch (e: Throwable) {
      u_2.R
    }

  suspend fun repoInvitationsDefault(flag: Boolean) = GitHub.repoInvitations(flag)
}
