// Stand-in for R8's name d1.f_2: an unidentified library token holder of Dp values (l: a vertical padding,
// k: a height), read by ComposeLambdaFactory body 1 (a library content lambda). The library keeps them private;
// plain stand-in values (0): it serves only that library case, which the app never runs.
package d1

object f_2 {
    @JvmField val l: Float = 0f

    @JvmField val k: Float = 0f
}
