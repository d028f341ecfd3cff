// Stand-in for the invented name app.diagnostics.Validation (not identified: no served library calls one static
// (int) method five times in a row, the run R8 outlined as StringFormatKt.validateAll). A plain stand-in with the
// one member called: it serves only that outline, which the app never runs, and does nothing.
package app.diagnostics

object Validation {
    @JvmStatic
    fun validate(value: Int) {
    }
}
