package app.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors

/** A tappable word in the accent colour beside a value (the copy link of Overview5's value row). */
@Composable
fun LinkText(text: String, onClick: () -> Unit) {
    Text(
        text, Modifier.clickable(onClick = onClick).padding(horizontal = 10.dp, vertical = 8.dp),
        color = LocalAppColors.current.accent, fontSize = 13.sp,
    )
}

/** A small spinner beside a line of text (Overview8's 正在查找…). */
@Composable
fun LoadingSpinner(modifier: Modifier) {
    CircularProgressIndicator(modifier, color = LocalAppColors.current.accent, strokeWidth = 2.dp)
}
