package app.ui4

import app.nav.NavigationController
import app.nav.OrgScreen
import com.pelbevex.data.Org

/**
 * Click actions that R8 merged into one class; [kind] picks the action. 21: a tap on an
 * organization's avatar in the organizations row opens that organization ([target] is the
 * navigation controller, [subject] the org).
 */
class ClickAction(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val subject: Any?,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        21 -> (target as NavigationController).navigateTo(OrgScreen((subject as Org).login))
        else -> throw IllegalArgumentException("no click action of kind $kind")
    }
}
