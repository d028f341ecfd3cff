package validation

/** Branch names the new-branch form accepts (its message: no spaces, "..", ~ ^ : ? * [ and the like). */
object RefNames {
    /**
     * Whether [name] is a valid git branch name, by git's check-ref-format rules: no space, control character,
     * `~ ^ : ? * [ \`, no "..", "@{" or "//", not starting or ending with "/" or ".", not ending with ".lock", not
     * "@". An empty name (nothing typed yet) is not flagged.
     */
    @JvmStatic
    fun isValid(name: String): Boolean {
        if (name.isEmpty()) return true
        if (name.any { it.isWhitespace() || it.isISOControl() || it in "~^:?*[\\" }) return false
        if (".." in name || "@{" in name || "//" in name) return false
        if (name.startsWith("/") || name.endsWith("/") || name.startsWith(".") || name.endsWith(".")) return false
        return !name.endsWith(".lock") && name != "@"
    }
}
