package app.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.i18n.Strings
import app.nav.NavigationController
import app.nav.Tab
import app.nav.currentTab
import app.nav2.ScreenLambda2
import app.nav2.UnreadBadge
import app.theme.LocalAppColors
import com.pelbevex.R

/**
 * The bottom bar: one item per [Tab], its icon drawn by ScreenLambda2 kind 0 (the Notifications tab's carries the unread
 * count on a badge while there is one); a tap selects the tab (a second tap on the current one reselects it) and shows its
 * root, as UserReposAction switches tabs: the screens opened over it leave the back stack.
 */
@Composable
fun BottomTabBar(nav: NavigationController) {
    val colors = LocalAppColors.current
    val current = nav.currentTab
    NavigationBar(containerColor = colors.toolbar) {
        for (tab in Tab.entries) {
            val selected = tab == current
            NavigationBarItem(
                selected = selected,
                onClick = { nav.selectTab(tab); nav.clearBackStack() },
                icon = { ScreenLambda2(tab, tabIcon(tab), selected, colors, UnreadBadge.unread).invoke(currentComposer, 0) },
                label = { Text(tabLabel(tab), fontSize = 11.sp) },
                colors = NavigationBarItemDefaults.colors(
                    selectedIconColor = colors.activeIcon,
                    selectedTextColor = colors.activeIcon,
                    unselectedIconColor = colors.inactiveIcon,
                    unselectedTextColor = colors.inactiveIcon,
                    indicatorColor = colors.selection,
                ),
            )
        }
    }
}

private fun tabIcon(tab: Tab): Int = when (tab) {
    Tab.Home -> R.drawable.oc_home
    Tab.Repos -> R.drawable.oc_repo
    Tab.Notifications -> R.drawable.oc_bell
    Tab.Explore -> R.drawable.oc_telescope
    Tab.Me -> R.drawable.oc_person
}

private fun tabLabel(tab: Tab): String = when (tab) {
    Tab.Home -> Strings.tr("首页")
    Tab.Repos -> Strings.tr("仓库")
    Tab.Notifications -> Strings.tr("通知")
    Tab.Explore -> Strings.tr("探索")
    Tab.Me -> Strings.tr("我的")
}

/** Space for the status bar above the app's content (the window draws edge to edge). */
@Composable
fun TopInsetSpacer() {
    Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
}
