package app.ui4

import com.pelbevex.data.SearchType

/** The search types' labels in tab order (SearchType.labels); a search history entry's type is an index into them. */
fun searchTypeLabels(): List<String> = SearchType.INSTANCE.labels
