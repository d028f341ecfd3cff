package app.auth

import app.nav.Api2
import com.pelbevex.data.Session

/** The sign-in check that a screen's account actions (star, watch) make before they are offered. */
object Auth {
    /** True while an account is signed in and [api]'s screen still belongs to it. */
    fun isSignedIn(api: Api2): Boolean = Session.isLoggedIn && api.isCurrent()
}
