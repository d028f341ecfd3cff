// Stand-in for the invented name unit.Units: androidx.compose.ui.unit.sp (TextUnitKt.getSp) as the packed long the
// callers pass on, handing on to the real one (through unit.TextUnits).
package unit

object Units {
    @JvmStatic fun sp(n: Int): Long = TextUnits.sp(n)
}
