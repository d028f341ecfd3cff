// Stand-in for the invented name widgets.ProviderHolder: foundation's LinksTextMeasurePolicy (BasicText.kt, a class the
// library keeps private). Plain stand-in with only what app/ui2/ActionLambda.kt's case 15 (its placement, a library
// case the app never runs) reads: shouldMeasureLinks.
package widgets

interface ProviderHolder {
    /** shouldMeasureLinks */
    val provider: Function0<Boolean>
}
