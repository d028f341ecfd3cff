// Stand-in for the invented name app.common.Concat: R8's enum-unboxing utility (ordinal of an unboxed enum value, which R8
// stores as ordinal + 1; here the fragment library's SpecialEffectsController.Operation.State in StringFormatKt.applyState).
package app.common

object Concat {
    /** ordinal of the unboxed enum value (R8 stores ordinal + 1; 0 is null) */
    @JvmStatic
    fun ordinalOf(value: Int): Int = value - 1
}
