// Stand-in for R8's name f2.b1_2: androidx.compose.material3.tokens.TypographyTokens (internal), its styles as the
// static fields R8 left (alphabetical declaration order), each handing on to the real token.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package f2

import androidx.compose.material3.tokens.TypographyTokens
import androidx.compose.ui.text.TextStyle

object b1_2 {
    @JvmField val a: TextStyle = TypographyTokens.BodyLarge
    @JvmField val b: TextStyle = TypographyTokens.BodyMedium
    @JvmField val c: TextStyle = TypographyTokens.BodySmall
    @JvmField val d: TextStyle = TypographyTokens.DisplayLarge
    @JvmField val e: TextStyle = TypographyTokens.DisplayMedium
    @JvmField val f: TextStyle = TypographyTokens.DisplaySmall
    @JvmField val g: TextStyle = TypographyTokens.HeadlineLarge
    @JvmField val h: TextStyle = TypographyTokens.HeadlineMedium
    @JvmField val i: TextStyle = TypographyTokens.HeadlineSmall
    @JvmField val j: TextStyle = TypographyTokens.LabelLarge
    @JvmField val k: TextStyle = TypographyTokens.LabelMedium
    @JvmField val l: TextStyle = TypographyTokens.LabelSmall
    @JvmField val m: TextStyle = TypographyTokens.TitleLarge
    @JvmField val n: TextStyle = TypographyTokens.TitleMedium
    @JvmField val o: TextStyle = TypographyTokens.TitleSmall
}
