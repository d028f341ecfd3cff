@file:JvmName("MainSections")

package app.nav2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.saveable.SaveableStateHolder
import app.nav.NavigationController

/**
 * The section of the selected tab: [MainTabLambda] kind 0, which keeps each tab's state in [holder]
 * under its own key.
 */
@Composable
fun sectionContent(nav: NavigationController, holder: SaveableStateHolder) {
    MainTabLambda(holder, nav, 0).invoke(currentComposer, 0)
}
