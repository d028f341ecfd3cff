package e1

/**
 * An app lambda under the name R8 gave its merged class: app.ui2.ActionLambda's (id, first, second); 26
 * (app.ui4.DiscussionListItem) picks a category from the dropdown whose first option is 全部分类.
 */
typealias c3_2 = app.ui2.ActionLambda
