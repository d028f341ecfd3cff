/*
 * Runs when a list save or delete finishes. Both paths clear the selected-list state, reset the
 * saving state, show a localized toast and call refresh(true) on the callbacks. They then
 * invalidate discussions for the repository, list id and list name.
 */
package app.ui4

import android.content.Context
import app.nav.NavigationController
import app.nav.TaskRunner
import app.i18n.Strings
import app.ui3.IssueUiUtils
import app.ui3.AvatarImage.setBooleanState
import app.ui4.ProfileComposables.invalidateDiscussions
import g2.*

internal class ListActionHandler(private val `$context`: Context, private val `$repository`: NavigationController, private val `$listId`: String, private val `$listName`: String, private val `$selectedList`: g2.e1_2, private val `$saving`: g2.e1_2, private val `$callbacks`: TaskRunner<*>, private val `$id`: Int) : Function1<Unit, Unit> {
    // kind 0 runs after a save, any other kind after a delete.
    override fun invoke(param: Unit): Unit = when (`$id`) {
        0 -> onSaved()
        else -> onDeleted()
    }

    private fun onSaved(): Unit {
        // After a save, both states are set to false.
        this.`$selectedList`.setValue(false)
        this.`$saving`.setValue(false)
        IssueUiUtils.showToast(this.`$context`, Strings.localize("\u5df2\u4fdd\u5b58"))
        // refresh(true) runs before invalidateDiscussions in both paths.
        this.`$callbacks`.refresh(true)
        invalidateDiscussions(this.`$repository`, this.`$listId`, this.`$listName`)
        return Unit
    }

    private fun onDeleted(): Unit {
        // Clears the selection through the setBooleanState helper instead of setValue.
        setBooleanState(this.`$selectedList`, false)
        // After a delete, saving is set to null rather than false, so code that reads this state
        // must accept null as well as a boolean.
        this.`$saving`.setValue(null)
        IssueUiUtils.showToast(this.`$context`, Strings.localize("\u5df2\u5220\u9664"))
        this.`$callbacks`.refresh(true)
        invalidateDiscussions(this.`$repository`, this.`$listId`, this.`$listName`)
        return Unit
    }
}
