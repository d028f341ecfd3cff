package app.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.nav.LocalNavigator

/**
 * A pushed page: the screen bar with [title], [subtitle] and a back arrow that leaves the page,
 * over [content] that scrolls as one column below the bar.
 */
@Composable
fun PageScaffold(title: String, subtitle: String? = null, content: @Composable () -> Unit) {
    val navigator = LocalNavigator.current
    IssueUiUtils.ScreenScaffold(title = title, subtitle = subtitle, onBack = { navigator.back() }) { padding ->
        Column(Modifier.padding(padding).verticalScroll(rememberScrollState())) { content() }
    }
}
