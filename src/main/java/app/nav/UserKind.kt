package app.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Which people a user list ([Users]) shows: a user's followers or following, a repository's stargazers, watchers or contributors, an organisation's members. */
@Serializable
@SerialName("com.pelbevex.nav.UserKind")
enum class UserKind { Followers, Following, Stargazers, Watchers, Contributors, Members }
