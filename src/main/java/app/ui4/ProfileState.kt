package app.ui4

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import com.pelbevex.nav.AnyLoader as Loader
import g2.*

class ProfileState(scope: CoroutineScope, val login: String) {
    val errorState: MutableState<Any?> = mutableStateOf(null)
    val itemsState: MutableState<List<Any>> = mutableStateOf(emptyList())
    /**
     * The loader is built with this state, so the instance must be fully constructed before it is
     * used.
     */
    val refresher: Loader = Loader(scope, a2.w1_2(this, null, 20))

    /** The selected year (errorState; null: the last twelve months), as the other copy of the contributions load names it. */
    @Suppress("UNCHECKED_CAST")
    val year: MutableState<Int?> get() = errorState as MutableState<Int?>

    /** The years the user has contributions in (itemsState), as the other copy of the contributions load names it. */
    val years: MutableState<List<Any>> get() = itemsState
}

/** The contributions state under the name the home feed gives it (HomeScreenContent names it HomeSectionState). */
typealias HomeFeedState = ProfileState

/** The contributions state under the name the home list's builder (HomeScreenContent) gives it. */
typealias HomeSectionState = ProfileState
