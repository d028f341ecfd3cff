/*
 * Holds an option's id, matched against stored optionId values, plus its name and color.
 */
package com.pelbevex.data

data class ProjectOption(
    val id: String,
    val name: String,
    val color: ProjectColor,
)
