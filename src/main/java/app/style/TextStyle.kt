/*
 * Describes text appearance: a required color plus size, weight, style, decoration, alignment and
 * family, each defaulting to null.
 */
package app.style

import app.color.Color
import app.unit.TextUnit

data class TextStyle(
    val color: Color,
    val fontSize: TextUnit? = null,
    val fontWeight: FontWeight? = null,
    val fontStyle: FontStyle? = null,
    val textDecoration: TextDecoration? = null,
    val textAlign: TextAlign? = null,
    val fontFamily: FontFamily? = null)
