/*
 * Top-level forwards to Strings: four resolve a text, four fill {n} placeholders, and trContext
 * resolves within a context. JvmName puts them on class I18nKt for Java callers.
 */
@file:JvmName("I18nKt")

package app.i18n

// Top-level spellings of the Strings helper.

fun tr(text: String): String = Strings.resolve(text)

fun translate(text: String): String = Strings.resolve(text)

fun localized(text: String): String = Strings.resolve(text)

fun text(text: String): String = Strings.resolve(text)

fun trFormat(pattern: String, vararg args: Any?): String = Strings.format(pattern, *args)

fun trf(pattern: String, vararg args: Any?): String = Strings.format(pattern, *args)

fun translateFormat(pattern: String, vararg args: Any?): String = Strings.format(pattern, *args)

fun localizedFormat(pattern: String, vararg args: Any?): String = Strings.format(pattern, *args)

/**
 * The context entry is looked up first, and the plain text is used if there is none.
 */
fun trContext(text: String, context: String): String = Strings.resolve(text, context)
