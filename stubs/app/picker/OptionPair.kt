// Stand-in for the invented name app.picker.OptionPair: a library value (two choices and a flag picking the second)
// that no served library class could be matched to. It serves only kind 3 of the mixed file
// app/ui/screens/StateSetterAction.kt, a library case the app never runs (the app constructs only kind 20).
package app.picker

class OptionPair(val first: Any?, val second: Any?, val useSecond: Boolean)
