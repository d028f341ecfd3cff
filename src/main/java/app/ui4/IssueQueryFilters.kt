package app.ui4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Strings
import app.theme.LocalAppColors
import app.ui3.FormControls
import com.pelbevex.data.GitHub
import com.pelbevex.data.Involvement
import com.pelbevex.data.IssueQuery
import com.pelbevex.data.IssueSort
import com.pelbevex.data.ReviewFilter
import kotlinx.coroutines.CancellationException

/*
 * The filter sheet of an issue or pull request list (ComposeLambda2 kind 27: ProfileComposables.FilterBar, then
 * ProfileComposables.showIssueQueryResults): each choice hands a changed copy of the query to onChange.
 */

/**
 * The query's filters: author, assignee, labels and milestone pickers (their choices are the repository's
 * assignable users, labels and milestones when [owner]/[name] name one; a value can always be typed), the review
 * state and drafts for pull requests, the involvement of the signed-in user when [showInvolvement] (lists across
 * repositories), and a button that clears every filter (IssueQueryClearAction). Above them the keyword: the search
 * key applies it trimmed, 清除 empties it (SearchQueryAction modes 0 and 1).
 */
@Composable
internal fun IssueQueryFilterBar(query: IssueQuery, onChange: (IssueQuery) -> Unit, owner: String?, name: String?, showInvolvement: Boolean) {
    val repo = if (owner != null && name != null) owner to name else null
    val keyword = remember(query.text) { mutableStateOf<Any?>(query.text) }
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        FormControls.showTextField(
            keyword.value as String, { keyword.value = it }, placeholder = Strings.localize("关键词（可选）"),
            modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { SearchQueryAction(onChange, query, keyword, 0)() }),
            trailingIcon = if (query.text.isEmpty()) null else {
                { TextButton(SearchQueryAction(onChange, query, keyword, 1)) { Text(Strings.localize("清除"), fontSize = 13.sp) } }
            },
        )
        Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            FilterPicker(Strings.localize("作者"), listOfNotNull(query.author), false, repo?.let { (o, n) -> { GitHub.assignees(o, n, 1).map { SelectOption(it.login, it.login) } } }, authorPickerCallback(onChange, query))
            FilterPicker(Strings.localize("指派人"), listOfNotNull(query.assignee), false, repo?.let { (o, n) -> { GitHub.assignees(o, n, 1).map { SelectOption(it.login, it.login) } } }, assigneePickerCallback(onChange, query))
            FilterPicker(Strings.localize("标签"), query.labels, true, repo?.let { (o, n) -> { GitHub.labels(o, n, 1).map { SelectOption(it.name, it.name) } } }, labelPickerCallback(onChange, query))
            FilterPicker(Strings.localize("里程碑"), listOfNotNull(query.milestone), false, repo?.let { (o, n) -> { GitHub.milestones(o, n).map { SelectOption(it.title, it.title) } } }, milestonePickerCallback(onChange, query))
        }
        if (query.pulls) {
            Spacer(Modifier.height(8.dp))
            val reviews = ReviewFilter.entries
            FormControls.FilterTabs(listOf(Strings.localize("全部")) + reviews.map { it.label }, reviews.indexOf(query.review) + 1) { index ->
                onChange(query.copy(review = if (index == 0) null else reviews[index - 1]))
            }
            // Drafts only or none (the query's draft: qualifier), handed on by the first commit's ActionCallback kind 6.
            Spacer(Modifier.height(8.dp))
            val drafts = listOf(null, true, false)
            FormControls.FilterTabs(listOf(Strings.localize("全部"), Strings.localize("仅草稿"), Strings.localize("排除草稿")), drafts.indexOf(query.draft)) { index ->
                ActionCallback(onChange, query, drafts)(index)
            }
        }
        if (showInvolvement) {
            Spacer(Modifier.height(8.dp))
            // Involvements that only pull requests have are offered only for them.
            val involvements = Involvement.entries.filter { query.pulls || !it.pullsOnly }
            FormControls.FilterTabs(listOf(Strings.localize("全部")) + involvements.map { Strings.localize(it.label) }, involvements.indexOf(query.involves) + 1) { index ->
                onChange(query.copy(involves = if (index == 0) null else involvements[index - 1]))
            }
        }
        if (query.hasFilters) {
            TextButton(onClick = { IssueQueryClearAction(onChange, query, 0).invoke() }) {
                Text(Strings.localize("清除筛选"), color = LocalAppColors.current.primaryColor, fontSize = 14.sp)
            }
        }
    }
}

/** The sort orders of the query (IssueSort, in its declaration order) as tabs; a tap hands on the chosen one (sortCallback). */
@Composable
internal fun IssueQuerySortRow(query: IssueQuery, onChange: (IssueQuery) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(Strings.localize("排序"), color = LocalAppColors.current.textSecondary, fontSize = 12.sp)
        Spacer(Modifier.height(4.dp))
        val pick = sortCallback(onChange, query)
        FormControls.FilterTabs(IssueSort.entries.map { Strings.localize(it.label) }, query.sort.ordinal) { pick(it) }
    }
}

/**
 * One filter as a chip: [title] and the values set. A tap opens a dialog with a field to type a value and, when
 * [load] is given, the choices it loads; [multiple] lets several be chosen. Confirming hands the chosen options to
 * [onPick], clearing hands it an empty list.
 */
@Composable
private fun FilterPicker(title: String, current: List<String>, multiple: Boolean, load: (suspend () -> List<SelectOption>)?, onPick: (List<SelectOption>) -> Unit) {
    var open by remember { mutableStateOf(false) }
    FilterChip(
        selected = current.isNotEmpty(),
        onClick = { open = true },
        label = { Text(if (current.isEmpty()) title else title + "：" + current.joinToString(", "), fontSize = 13.sp) },
    )
    if (!open) return
    val chosen = remember { mutableStateListOf<String>().apply { addAll(current) } }
    var typed by remember { mutableStateOf("") }
    val options by produceState<List<SelectOption>?>(null, load) {
        value = try {
            load?.invoke()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            emptyList()
        }
    }
    val colors = LocalAppColors.current
    FormControls.showAlertDialog(title, { open = false }, onConfirm = {
        val values = if (typed.isNotBlank()) (if (multiple) chosen + typed.trim() else listOf(typed.trim())) else chosen.toList()
        onPick(values.distinct().map { SelectOption(it, it) })
        open = false
    }) {
        Column {
            FormControls.showTextField(typed, { typed = it }, label = title)
            val list = options
            if (list != null) {
                LazyColumn(Modifier.fillMaxWidth().heightIn(max = 320.dp)) {
                    items(list) { option ->
                        val checked = option.value in chosen
                        Row(
                            Modifier.fillMaxWidth().clickable {
                                if (checked) chosen.remove(option.value) else {
                                    if (!multiple) chosen.clear()
                                    chosen.add(option.value)
                                }
                            }.padding(vertical = 2.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Checkbox(checked = checked, onCheckedChange = null)
                            Text(option.label, color = colors.textPrimary, fontSize = 14.sp)
                        }
                    }
                }
            }
            TextButton(onClick = {
                onPick(emptyList())
                open = false
            }) { Text(Strings.localize("清除"), color = colors.textSecondary, fontSize = 14.sp) }
        }
    }
}
