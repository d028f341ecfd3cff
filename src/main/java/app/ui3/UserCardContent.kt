package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.nav.NavigationController
import app.nav.Profile
import app.theme.ThemeColors
import com.pelbevex.data.User

/** A user's card in a list (WorkflowLambda's userCardItem): the user's row, opening the profile when [enabled]. */
object UserCardContent {
    @Composable
    fun Content(
        colors: ThemeColors, user: User?, enabled: Boolean, nav: NavigationController, text: String, items: List<*>,
        state: MutableState<Any>,
    ) {
        if (user == null) return
        AvatarImage.UserRow(user, if (enabled) ({ nav.pushScreen(Profile(user.login)) }) else null)
    }
}
