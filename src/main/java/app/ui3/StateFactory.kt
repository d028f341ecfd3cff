package app.ui3

import androidx.compose.runtime.mutableStateOf

/** Initial values of saved states (app.ui4.StarListScreen): kinds 10 and 11, a GitHub star list's typed and searched text (""). */
class StateFactory(private val kind: Int) : () -> Any {
    override fun invoke(): Any = mutableStateOf("")
}
