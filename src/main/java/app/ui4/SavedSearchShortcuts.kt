package app.ui4

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.theme.LocalAppColors
import com.pelbevex.R
import com.pelbevex.data.HomeLayout
import com.pelbevex.data.SavedSearch
import compiled.composed

/** The home shortcuts of saved searches, beside the built-in ones. */
object SavedSearchShortcuts {
    /**
     * The shortcut of [search] in its slot: the icon its name stands for (`oc_<icon>`, the search icon when
     * the app has none of that name), the search's name, the primary colour, and [onClick].
     */
    @JvmStatic
    @JvmName("rememberSearchShortcutComposable")
    @SuppressLint("DiscouragedApi")
    @Composable
    fun rememberSearchShortcut(search: SavedSearch, onClick: () -> Unit): HomeShortcut {
        val context = LocalContext.current
        val color = LocalAppColors.current.primaryColor
        return remember(search, onClick, color) {
            val named = context.resources.getIdentifier("oc_" + search.icon, "drawable", context.packageName)
            val icon = if (named != 0) named else R.drawable.oc_search
            HomeShortcut(icon, search.name, color, onClick, HomeLayout.searchSlotId(search.id))
        }
    }

    @JvmStatic
    fun rememberSearchShortcut(search: SavedSearch, onClick: () -> Unit, composer: Composer): HomeShortcut {
        var shortcut: HomeShortcut? = null
        composed(composer, 0) { shortcut = rememberSearchShortcut(search, onClick) }
        return shortcut!!
    }
}
