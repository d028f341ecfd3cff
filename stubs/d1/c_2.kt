// Stand-in for R8's name d1.c_2: an unidentified library holder whose field c is a colour (packed ARGB long),
// read by ComposeLambdaFactory body 1 (a library content lambda). Plain stand-in: it serves only that library
// case, which the app never runs.
package d1

class c_2(@JvmField val c: Long)
