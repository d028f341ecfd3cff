/*
 * Suspending action that passes its stored access flag to GitHub.orgAccess and returns the result.
 */
package app.ui4

import com.pelbevex.data.GitHub

class OrgAccessAction(
    private val access: Boolean
) {
    suspend operator fun invoke(): Any? {
        return GitHub.orgAccess(access)
    }
}
