package app.ui3

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * A section's title with [action] (a composable row slot) at its end, as the home's headers call it in compiled
 * form (HomeScreenSections kinds 2 to 4); [onViewAll], when given, makes the title open the whole list.
 */
fun SectionHeader(title: String, onViewAll: (() -> Unit)?, action: Any?, composer: Composer, changed: Int, defaults: Int) =
    IssueUiUtils.SectionHeader(title, onViewAll?.let { Modifier.clickable(onClick = it) }, action, composer, changed, defaults)
