package app.ui3

import androidx.compose.runtime.MutableState
import app.dispatch.errorMessage
import app.nav.NavigationController
import com.pelbevex.data.Api
import com.pelbevex.data.ProfileFields
import com.pelbevex.data.User
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * The profile editor's save button (ComposeLambda2 kind 12, [kind] 2): sends the edited fields of [user]'s profile
 * (PATCH /user) with [saving] set while it runs; on success the edits are no longer unsaved and the editor closes,
 * on failure [error] holds the message and the editor stays open.
 */
class ProfileActionLambda(
    private val scope: CoroutineScope,
    private val saving: MutableState<Any?>,
    private val error: MutableState<Any?>,
    private val user: User,
    private val navigator: NavigationController,
    private val fields: MutableState<Any?>,
    private val unsaved: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val edited = fields.value as ProfileFields
        scope.launch {
            saving.value = true
            error.value = null
            try {
                Api.exec("PATCH", "/user", buildJsonObject {
                    put("name", edited.name)
                    put("bio", edited.bio)
                    put("company", edited.company)
                    put("location", edited.location)
                    put("blog", edited.blog)
                    put("twitter_username", edited.twitter)
                    put("email", edited.email)
                    put("hireable", edited.hireable)
                })
                unsaved.value = false
                navigator.back()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                error.value = e.errorMessage()
            } finally {
                saving.value = false
            }
        }
    }
}
