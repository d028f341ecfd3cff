/*
 * Groups a label list, a user list and an optional milestone entry.
 */
package app.ui4

import com.pelbevex.data.Label
import com.pelbevex.data.User

data class NewIssueMeta(
        val labels: List<Label>,
        val assignees: List<User>,
        val milestone: LabeledEntry?)
