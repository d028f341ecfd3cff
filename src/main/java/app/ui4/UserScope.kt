/*
 * Holds a user together with its scope names, which may be null.
 */
package app.ui4

import com.pelbevex.data.User

class UserScope(
    val user: User,
    val scopes: Set<String>?
)
