package model

/**
 * Which page of a project's items a list holds: the project's [id] and the cursor the page starts
 * [after] (null for the first page, the one that comes with the project's detail).
 */
data class ProjectRef(val id: String, val after: String?)
