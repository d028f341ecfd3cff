package com.pelbevex.data

import app.i18n.Strings

/**
 * Which organizations the signed-in account can see, and why one may be missing: GitHub only
 * lists private memberships to tokens with `read:org`, and SAML single sign-on organizations
 * refuse tokens that are not authorized for them.
 */
object OrganizationAccess {
    private val LOGIN = Regex("[A-Za-z0-9](?:[A-Za-z0-9-]{0,38})")

    /** The result of checking one organization: its name, whether it is reachable, and why. */
    data class Check(val name: String, val ok: Boolean, val message: String, val ssoUrl: String? = null)

    /** The account's organizations with the warnings that explain gaps ([GitHub.orgAccess]). */
    suspend fun read(force: Boolean, includeAll: Boolean): OrganizationDirectory = GitHub.orgAccess(force)

    /** Checks [organization] (a login, `@login` or an organization URL): one [Check] per finding. */
    suspend fun check(organization: String): List<Check> {
        val login = parseLogin(organization)
            ?: throw IllegalArgumentException(Strings.localize("请输入组织名或组织链接"))
        val org = try {
            GitHub.org(login, true)
        } catch (e: ApiException) {
            return listOf(Check(login, false, when (e.code) {
                404 -> Strings.format("找不到组织 {0}，或当前账号看不到它", login)
                403 -> Strings.format("组织 {0} 拒绝了当前令牌：{1}", login, e.message ?: "")
                else -> e.message ?: Strings.localize("检查失败")
            }))
        }
        val result = arrayListOf(Check(org.login, true, Strings.format("组织 {0} 可以访问", org.login)))
        if (GitHub.myOrgs(true).none { loginKey(it.login) == loginKey(org.login) }) {
            result += Check(org.login, false, if ("read:org" in Session.missingScopes) {
                Strings.localize("组织列表里没有它：令牌缺少 read:org 权限")
            } else {
                Strings.localize("组织列表里没有它：成员身份可能是私有的，或组织启用了 SSO 需要为令牌授权")
            })
        }
        return result
    }

    /** The organization login in user input: `name`, `@name`, or `https://github.com/name/...`. */
    @JvmStatic
    fun parseLogin(input: String): String? {
        val text = input.trim().removePrefix("@")
        val path = text.substringAfter("github.com/", text).trim('/')
        val first = path.substringBefore('/')
        return first.takeIf { LOGIN.matches(it) }
    }

    /** The key logins are compared by. */
    @JvmStatic
    fun loginKey(login: String): String = login.lowercase()

    /** The organization part of an `org/...` slug. */
    @JvmStatic
    fun slug(value: String): String = value.substringBefore('/').lowercase()

    /** What [access] records for the membership's organization. */
    @JvmStatic
    fun grantFor(access: Map<String, *>, membership: OrgMembership): Any? = access[loginKey(membership.organization.login)]

    /** What [access] records for the repository's owner. */
    @JvmStatic
    fun repoAccess(access: Map<String, *>, repo: Repo): Any? = access[loginKey(repo.owner.login)]
}
