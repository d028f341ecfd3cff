package app.i18n

/**
 * The app's localisation helper. Texts are written in Chinese in the code; each call returns the
 * text for the current language (see [Translations]). The member names are the several spellings
 * the screens use for the same three operations: resolve a text, format a pattern with `{0}`,
 * `{1}`... placeholders, and resolve a text within a context ("noun", "git", "cat", ...).
 */
object Strings {
    // ---- resolve ----

    @JvmStatic
    fun resolve(text: String): String = Translations.translate(text)

    @JvmStatic
    operator fun get(text: String): String = resolve(text)

    @JvmStatic
    fun text(text: String): String = resolve(text)

    @JvmStatic
    fun localize(text: String): String = resolve(text)

    @JvmStatic
    fun localized(text: String): String = resolve(text)

    @JvmStatic
    fun tr(text: String): String = resolve(text)

    @JvmStatic
    fun translate(text: String): String = resolve(text)

    @JvmStatic
    fun stringOf(text: String): String = resolve(text)

    @JvmStatic
    fun getString(text: String): String = resolve(text)

    @JvmStatic
    fun label(text: String): String = resolve(text)

    @JvmStatic
    fun message(text: String): String = resolve(text)

    @JvmStatic
    fun wrap(text: String): String = resolve(text)

    // ---- format ----

    /** Resolves [pattern] and puts each argument in place of its `{index}` placeholder. */
    @JvmStatic
    fun format(pattern: String, vararg args: Any?): String = Translations.format(pattern, *args)

    @JvmStatic
    fun trFormat(pattern: String, vararg args: Any?): String = format(pattern, *args)

    @JvmStatic
    fun trf(pattern: String, vararg args: Any?): String = format(pattern, *args)

    @JvmStatic
    fun formatOf(pattern: String, vararg args: Any?): String = format(pattern, *args)

    @JvmStatic
    fun translateFormat(pattern: String, vararg args: Any?): String = format(pattern, *args)

    @JvmStatic
    fun localizeFormat(pattern: String, vararg args: Any?): String = format(pattern, *args)

    @JvmStatic
    fun localizedFormat(pattern: String, vararg args: Any?): String = format(pattern, *args)

    @JvmStatic
    fun text(pattern: String, vararg args: Any?): String = format(pattern, *args)

    // ---- resolve within a context ----

    @JvmStatic
    fun resolve(text: String, context: String): String = Translations.translate(text, context)

    @JvmStatic
    fun label(text: String, context: String): String = resolve(text, context)

    @JvmStatic
    fun textIn(text: String, context: String): String = resolve(text, context)

    @JvmStatic
    fun translateCount(text: String, context: String): String = resolve(text, context)

    @JvmStatic
    fun localizedAs(text: String, context: String): String = resolve(text, context)

    @JvmStatic
    fun translateInContext(text: String, context: String): String = resolve(text, context)

    @JvmStatic
    fun localizeInContext(text: String, context: String): String = resolve(text, context)

    @JvmStatic
    fun translateKey(text: String, context: String): String = resolve(text, context)

    @JvmStatic
    fun trContext(text: String, context: String): String = resolve(text, context)
}
