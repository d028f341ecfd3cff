package app.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serial name is the polymorphic tag for saved screens; changing it breaks decoding of previously
 * stored destinations.
 */
@Serializable
@SerialName("com.pelbevex.nav.Screen.Commits")
data class Commits(
    val owner: String,
    val name: String,
    val ref: String?,
    val path: String? = null,
    val author: String? = null,
    val since: String? = null,
    val until: String? = null,
) : Screen {
    /**
     * The default-arguments form the Java callers use: bits 8, 16, 32 and 64 of [defaults] leave [path], [author],
     * [since] and [until] at their default, null.
     */
    constructor(
        owner: String, name: String, ref: String?, path: String?, author: String?, since: String?, until: String?, defaults: Int,
    ) : this(
        owner, name, ref,
        if (defaults and 8 != 0) null else path,
        if (defaults and 16 != 0) null else author,
        if (defaults and 32 != 0) null else since,
        if (defaults and 64 != 0) null else until,
    )
}
