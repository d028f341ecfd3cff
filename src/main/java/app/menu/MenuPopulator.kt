/*
 * Fills an Android Menu from the MenuData that the primary SupplierTask returns, giving each entry
 * a menu item and its own click listener. Plain actions get the platform id for cut, copy, paste,
 * select-all or autofill when their key matches. Text-classification entries are added only on API
 * 28 and later and go into the textAssist group. A separator adds no item; it only advances the
 * group id, so the actions after it fall into a new group.
 */
package app.menu

import android.os.Build
import android.view.Menu
import android.view.MenuItem
import android.view.View

import app.contextmenu.ClassificationEntry
import app.contextmenu.MenuAction
import app.contextmenu.MenuData
import app.contextmenu.MenuKeys
import app.contextmenu.MenuSeparator

class MenuPopulator(
    val host: MenuHost,
    val primaryProvider: SupplierTask,
    val secondaryProvider: SupplierTask,
    val view: View
) {
    fun populate(menu: Menu): Boolean {
        // The cast allows null, so a null result returns false before clear() runs and leaves any
        // earlier items in place.
        val primary = primaryProvider.invoke() as MenuData? ?: return false
        menu.clear()
        // order goes up by one for each added item of any kind, so items keep the sequence of
        // primary.items; groupId starts at 1 and only separators raise it.
        var order = 1
        var groupId = 1
        for (entry in primary.items) {
            when (entry) {
                is MenuAction -> {
                    val id = when {
                        entry.key == MenuKeys.Cut -> android.R.id.cut
                        entry.key == MenuKeys.Copy -> android.R.id.copy
                        entry.key == MenuKeys.Paste -> android.R.id.paste
                        entry.key == MenuKeys.SelectAll -> android.R.id.selectAll
                        entry.key == MenuKeys.Autofill -> android.R.id.autofill
                        else -> order
                    }
                    // An action with an unmatched key uses its order as its id, e.g. the third
                    // added item gets id 3 and order 3.
                    val item = menu.add(groupId, id, order++, entry.label)
                    item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                    item.setOnMenuItemClickListener(MenuItemClick(0, entry, this))
                }
                is ClassificationEntry -> {
                    if (Build.VERSION.SDK_INT < 28) continue
                    val context = view.context
                    val classification = entry.classification
                    // A negative actionIndex adds one always-shown item for the classification
                    // itself, using its label and icon, in place of one of its actions.
                    if (entry.actionIndex < 0) {
                        val item = menu.add(
                            android.R.id.textAssist,
                            android.R.id.textAssist,
                            order++,
                            classification.label
                        )
                        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                        item.setIcon(classification.icon)
                        item.setOnMenuItemClickListener(MenuItemClick(1, context, classification))
                        continue
                    }
                    // Only index 0 gets the textAssist id and is always shown; any other index
                    // gets id 0, goes to the overflow and shows an icon only if the action asks
                    // for one.
                    val primaryAction = entry.actionIndex == 0
                    val action = classification.actions[entry.actionIndex]
                    val item = menu.add(
                        android.R.id.textAssist,
                        if (primaryAction) android.R.id.textAssist else 0,
                        order++,
                        action.title
                    )
                    item.setShowAsAction(
                        if (primaryAction) MenuItem.SHOW_AS_ACTION_ALWAYS else MenuItem.SHOW_AS_ACTION_NEVER
                    )
                    if (primaryAction || action.shouldShowIcon()) {
                        item.setIcon(action.icon.loadDrawable(context))
                    }
                    item.setOnMenuItemClickListener(RemoteActionClick(action))
                }
                is MenuSeparator -> groupId++
            }
        }
        return true
    }
}
