// Stand-in for the invented names of androidx.compose.ui that Kotlin code imports from package ui: functions
// under the callers' spellings, each handing on to the real one.
package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/** Composer.materialize(modifier) (ComposedModifierKt.materializeModifier), called with the composer first. */
fun materializeModifier(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

/** Composer.materializeModifier(modifier) (hidden in ComposedModifierKt), as an extension: Composer.materialize. */
@JvmName("materializeModifierOf")
fun Composer.materializeModifier(modifier: Modifier): Modifier = materialize(modifier)

/** TextFieldValue.annotatedString, read as annotated. */
val androidx.compose.ui.text.input.TextFieldValue.annotated: androidx.compose.ui.text.AnnotatedString
    get() = annotatedString
