package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.theme.LocalAppColors
import compiled.composed

/** A repository topic as the repository header's flow row shows it: a tag in the accent colour. */
@Composable
@JvmName("SubtitleTextComposable")
fun SubtitleText(text: String) = Pill(text, LocalAppColors.current.accent)

/** The topic tag in compiled form, as TopicsRow calls it. */
fun SubtitleText(text: String, composer: Composer, changed: Int) = composed(composer, changed) { SubtitleText(text) }
