package app.base

/**
 * The result a loader hands back for something that may be absent (a gist without an id): the value itself, or
 * null when there is none.
 */
fun <T> wrapNullable(value: T?): T? = value
