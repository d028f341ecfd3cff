/*
 * Turns project items into grouped columns. applyProjectEdits overlays local edits and additions
 * on loaded items. boardGroupField chooses the single-select field to group by, and
 * groupProjectItems splits open items into one column per option of that field. cardFieldValues
 * picks a few non-title values for display. withSingleSelect returns an item copy with one field's
 * option set or cleared.
 */
package com.pelbevex.data

fun applyProjectEdits(
    loaded: List<ProjectItem>,
    edits: Map<String, ProjectItem>,
    added: List<ProjectItem>,
): List<ProjectItem> {
    val loadedIds = loaded.map(ProjectItem::id).toSet()
    // Added items whose id is already loaded are dropped, so the loaded item, with any edit, is
    // the one kept.
    val addedWithEdits = added
        .filterNot { it.id in loadedIds }
        .map { if (edits.containsKey(it.id)) edits[it.id] else it }
    val loadedWithEdits = loaded.map { if (edits.containsKey(it.id)) edits[it.id] else it }
    // Added items come first, nulls from the edits lookup are removed, archived items are hidden,
    // and distinctBy keeps the first item per id; for example, loaded [A, B] plus added [C] gives
    // [C, A, B].
    return (addedWithEdits + loadedWithEdits)
        .filterNotNull()
        .filter { !it.archived }
        .distinctBy { it.id }
}

fun boardGroupField(fields: List<ProjectField>, view: ProjectView?): ProjectField? {
    val singleSelectFields = fields.filter { it.isSingleSelect }
    // Vertical grouping ids are tried before horizontal ones; the first id naming a single-select
    // field wins, and other ids are skipped.
    val byViewGrouping = view?.let {
        (it.verticalGroupByFieldIds + it.groupByFieldIds)
            .firstNotNullOfOrNull { id -> singleSelectFields.firstOrNull { field -> field.id == id } }
    }
    // The fallbacks are a case-insensitive "Status" name, then an exact match on the oc.a_2.X
    // result, then the first single-select field; the result is null only when there is no
    // single-select field.
    return byViewGrouping
        ?: singleSelectFields.firstOrNull { it.name.equals("Status", ignoreCase = true) }
        ?: singleSelectFields.firstOrNull { it.name == oc.a_2.X("状态") }
        ?: singleSelectFields.firstOrNull()
}

/**
 * Keeps item order and returns at most limit values, skipping TITLE values, excluded field ids and
 * blank text; a limit of 0 gives an empty list.
 */
fun cardFieldValues(
    item: ProjectItem,
    exclude: Set<String> = emptySet(),
    limit: Int = 3,
): List<ProjectFieldValue> = item.values
    .asSequence()
    .filter { it.fieldType != "TITLE" && it.fieldId !in exclude && !it.text.isBlank() }
    .take(limit)
    .toList()

fun groupProjectItems(items: List<ProjectItem>, field: ProjectField?): List<ProjectColumn> {
    val openItems = items.filter { !it.archived }
    // With no field, every open item goes into one column whose option is null.
    if (field == null) return listOf(ProjectColumn(null, openItems))
    val options = field.options
    val optionIds = options.map(ProjectOption::id).toSet()
    val buckets = LinkedHashMap<String, MutableList<ProjectItem>>()
    val ungrouped = ArrayList<ProjectItem>()
    for (item in openItems) {
        val optionId = item.value(field.id)?.optionId
        // Items with no option id, or one no longer among the field's options, go to the ungrouped
        // column.
        if (optionId != null && optionId in optionIds) {
            buckets.getOrPut(optionId, ::ArrayList).add(item)
        } else {
            ungrouped.add(item)
        }
    }
    val columns = options.map { ProjectColumn(it, buckets[it.id].orEmpty()) }
    return if (ungrouped.isEmpty()) columns else listOf(ProjectColumn(null, ungrouped)) + columns
}

/**
 * Drops any existing value for the field, then prepends a SingleSelect value holding the option's
 * name and id; a null option only clears the value.
 */
fun ProjectItem.withSingleSelect(field: ProjectField, option: ProjectOption?): ProjectItem {
    val rest = values.filterNot { it.fieldId == field.id }
    if (option == null) return copy(values = rest)
    return copy(
        values = listOf(
            ProjectFieldValue(
                fieldId = field.id,
                fieldName = field.name,
                fieldType = field.dataType,
                kind = ProjectValueKind.SingleSelect,
                text = option.name,
                optionId = option.id,
            ),
        ) + rest,
    )
}
