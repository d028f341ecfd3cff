package app.ui4

import com.pelbevex.data.GitHub

/**
 * 查询 org 访问情况，委托 [GitHub.orgAccess]。
 */
class OrgAccessCheck {
    /**
     * The argument is passed through unchanged.
     */
    suspend operator fun invoke(orgLogin: Boolean) = GitHub.orgAccess(orgLogin)
}
