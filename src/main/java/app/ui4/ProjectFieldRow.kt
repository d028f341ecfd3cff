package app.ui4

import androidx.compose.runtime.Composable
import com.pelbevex.data.ProjectDetail
import com.pelbevex.data.ProjectFieldValue

/**
 * One field value of a project item in a card's flow row (ProjectFieldsFlowContent): the chip of the project detail
 * screen ([ProjectDetailScreen.FieldChip]), its single-select colour looked up in [project]'s fields.
 */
@Composable
internal fun ProjectFieldRow(field: ProjectFieldValue, project: ProjectDetail) {
    ProjectDetailScreen.FieldChip(field, project)
}
