/*
 * Maps an ignored argument to a value built from a DraftController, chosen by variant: 0 gives a
 * CleanupTask over the controller, and any other variant gives new Compose state holding
 * NewIssueMeta converted from the controller's initial selections.
 */
package app.ui3

import androidx.compose.runtime.mutableStateOf
import app.ui.screens.CleanupTask
import app.ui4.NewIssueMeta
import app.ui4.toOptionItem
import com.pelbevex.data.DraftController

class DraftStateMapper(private val controller: DraftController, private val variant: Int) : (Any?) -> Any? {
        override fun invoke(p1: Any?): Any? {
            return when (variant) {
                0 -> CleanupTask(11, controller)
                else -> {
                    // Labels and assignees are converted in their original order, and a null
                    // milestone stays null.
                    val initial = controller.initial
                    mutableStateOf(
                        NewIssueMeta(
                            labels = initial.labels.map { it.toOptionItem() },
                            assignees = initial.assignees.map { it.toOptionItem() },
                            milestone = initial.milestone?.toOptionItem()
                        )
                    )
                }
            }
        }
    }
