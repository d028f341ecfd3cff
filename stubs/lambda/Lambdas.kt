// Stand-in for the invented name lambda.Lambdas (statics of androidx.compose.runtime.internal): rememberComposableLambda,
// handing on to the real one (through lambdas.ComposableLambdas).
package lambda

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

object Lambdas {
    @JvmStatic fun remember(key: Int, block: Any, composer: Composer): ComposableLambda =
        lambdas.ComposableLambdas.rememberComposableLambda(key, block, composer)
}
