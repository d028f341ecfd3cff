package util

/** The repositories a list of full names holds (`owner/name`, split at commas, spaces or line ends), as RepoPickerContent's preset gives them. */
fun parseRepoList(text: String): List<String> = text.split(',', ' ', '\n').map { it.trim() }.filter { it.isNotEmpty() }
