// Stand-in for the invented name functions.FunctionWrapper: a group of CameraX lambdas R8 merged into one class;
// variant 25 wraps a function for CameraX's future transform (camera-core Futures.transform). Hands on to the wrapped
// function.
package functions

class FunctionWrapper(@JvmField val variant: Int, @JvmField val function: (Any?) -> Any?) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = function(input)
}
