package com.pelbevex.data

/** Languages offered by the language filter. */
val SEARCH_LANGUAGES: List<String> = listOf(
    "Kotlin", "Java", "JavaScript", "TypeScript", "Python", "Go", "Rust", "C", "C++", "C#", "Swift",
    "Objective-C", "Ruby", "PHP", "HTML", "CSS", "SCSS", "Vue", "Svelte", "Shell", "Dart", "Lua", "Scala",
    "Haskell", "Elixir", "Clojure", "R", "Perl", "Jupyter Notebook", "Dockerfile", "Makefile", "Zig", "Nix",
    "Markdown", "TeX", "Solidity",
)

/**
 * Trims the input and strips every character outside `[A-Za-z0-9_./-]`.
 */
internal fun searchName(value: String): String =
    value.trim().replace("[^A-Za-z0-9_./-]".toRegex(), "")

/**
 * Trims whitespace, removes every `\` and `"`, and trims again.
 */
internal fun searchValue(value: String): String = value.trim()
    .replace("\\", "")
    .replace("\"", "")
    .trim()
