package components

import app.nav.NavigationController
import app.nav.Profile
import com.pelbevex.data.User

/** Navigation on a tap that R8 merged into one class; [kind] picks the target. 4: a contributor row of the traffic screen opens the user's profile. */
class NavigationAction(private val navigator: NavigationController, private val target: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> navigator.navigateTo(Profile((target as User).login))
            else -> throw IllegalArgumentException("no navigation action of kind $kind")
        }
    }
}
