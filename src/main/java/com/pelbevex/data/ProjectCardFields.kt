package com.pelbevex.data

/** [cardFieldValues] for a card that passes the field ids to leave out as a list. */
fun cardFieldValues(item: ProjectItem, exclude: List<String>): List<ProjectFieldValue> =
    cardFieldValues(item, exclude.toSet())
