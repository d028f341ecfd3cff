// Stand-in for the invented names app.graph.Node / app.graph.NodeIndex of the R8 outline StringFormatKt.nodeWithIndex:
// `selector to ContainerInfo(layoutId)`, the map entries of androidx.glance.appwidget.GeneratedLayoutsKt
// (registerContainers). The outline takes the selector as Object, and ContainerInfo is internal to glance-appwidget,
// so both names stand for Any here and NodeIndex(index) builds the real ContainerInfo.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.graph

typealias Node = Any

typealias NodeIndex = Any

/** ContainerInfo(layoutId) */
fun NodeIndex(index: Int): NodeIndex = androidx.glance.appwidget.ContainerInfo(index)
