// Stand-in for the invented name app.layout.WeightElement: the foundation-layout weight element (LayoutWeightElement,
// not public), i.e. i1.f1_2.
package app.layout

typealias WeightElement = i1.f1_2
