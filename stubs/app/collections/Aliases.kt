// Stand-in for the invented name app.collections.PairList: the java.util.ArrayList of kotlin.Pair that the
// R8 outline StringFormatKt.addPair fills.
package app.collections

typealias PairList = java.util.ArrayList<Pair<String, String>>
