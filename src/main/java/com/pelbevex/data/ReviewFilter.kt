/*
 * Lists pull-request review filters, each exposing a display label and a search qualifier run
 * through Strings.localize.
 */
package com.pelbevex.data

import app.i18n.Strings
import kotlinx.serialization.Serializable

@Serializable
enum class ReviewFilter(
    private val labelZh: String,
    private val qualifierZh: String,
) {
    Required("需要评审", "review:required"),
    Approved("已批准", "review:approved"),
    ChangesRequested("请求修改", "review:changes_requested");

    /**
     * Custom getters call Strings.localize on each read, so results are never cached.
     */
    val label get() = Strings.localize(labelZh)
    val qualifier get() = Strings.localize(qualifierZh)
}
