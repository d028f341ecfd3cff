/*
 * Screen value with a kind element of type Kind, a required string a, and a string b that defaults
 * to empty, encoded by UsersSerializer.
 */
package app.nav

import app.nav.UserKind as Kind
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer
import kotlin.LazyThreadSafetyMode

@Serializable(with = UsersSerializer::class)
data class Users(
    val kind: Kind,
    val a: String,
    val b: String = "",
) : Screen {
    /**
     * PUBLICATION mode may run the lookup on several threads at once, but every caller gets the
     * first stored result.
     */
    companion object {
        /** Element serializers by index; only [kind] needs one, created lazily. */
        @JvmField
        val serializers: Array<Lazy<KSerializer<Kind>>?> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { kotlinx.serialization.serializer<Kind>() },
            null,
            null,
        )
    }
}
