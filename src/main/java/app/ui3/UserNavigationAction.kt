/*
 * Turns a user and an action code into a callback that pushes a screen onto the navigation
 * controller. Codes 0 to 4 dereference the user with !!, so they require a non-null user. Any
 * other code, including the default of 5 from the secondary constructor, opens the profile only
 * when a user is present.
 */
package app.ui3

import app.nav.UserKind as Kind
import app.nav.NavigationController
import app.nav.OrgScreen
import app.nav.Profile
import app.nav.Screen
import app.nav.Users
import com.pelbevex.data.User

internal class UserNavigationAction(
    private val navigator: NavigationController,
    private val user: User?,
    private val action: Int
) : () -> Unit {

    constructor(user: User?, navigator: NavigationController) : this(navigator, user, 5)

    override fun invoke() {
        // action picks the target screen; any other value opens the profile when a user is present
        when (action) {
            0 -> {
                // Users whose type is exactly "Organization" get OrgScreen; every other type gets
                // Profile.
                val screen: Screen = if (user!!.type == "Organization") OrgScreen(user.login) else Profile(user.login)
                navigator.pushScreen(screen)
            }
            1 -> navigator.pushScreen(Users(Kind.Followers, user!!.login, ""))
            2 -> navigator.pushScreen(Users(Kind.Following, user!!.login, ""))
            3 -> navigator.pushScreen(Profile(user!!.login))
            4 -> navigator.pushScreen(Profile(user!!.login))
            else -> {
                if (user != null) {
                    navigator.pushScreen(Profile(user.login))
                }
            }
        }
    }

}
