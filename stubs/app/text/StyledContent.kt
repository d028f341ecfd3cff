// Stand-in for the invented name app.text.StyledContent: material3's ProvideTextStyle(value, content) called in compiled
// form (explicit composer and changed flags), handing on to the real one.
package app.text

import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import compiled.composed

object StyledContent {
    @JvmStatic
    fun provideStyle(value: TextStyle, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) =
        composed(composer, changed) {
            @Suppress("UNCHECKED_CAST")
            ProvideTextStyle(value, content as @Composable () -> Unit)
        }
}
