/*
 * Loads the organization directory, passing the force flag on to OrganizationAccess.read; when
 * disabled, it returns empty lists and null instead.
 */
package app.ui4

import com.pelbevex.data.OrganizationAccess
import com.pelbevex.data.OrganizationDirectory

class OrganizationDirectoryLoader(
    private val enabled: Boolean,
) : suspend (Boolean) -> OrganizationDirectory {
    override suspend fun invoke(force: Boolean): OrganizationDirectory {
        if (!(enabled)) return OrganizationDirectory(emptyList(), emptyList(), null)
        return OrganizationAccess.read(force, false)
    }
}
