/*
 * Captures every argument of one text composable call so it can be replayed later through invoke
 * with a Composer and an Integer. Kind 0 stores a Message with a Map and a Function1 and replays
 * ContentCard.annotatedText. Kind 1 stores a String with a FontFamily and a TextInputState and
 * replays ContentCard.text. Both kinds share the fields, so styleData and onTextLayout hold
 * different types per kind, and invoke casts them back according to kind.
 */
package app.ui;

import font.Color;
import font.FontFamily;
import functions.Function1;
import functions.Function2;
import java.util.Map;
import lang.Unit;
import runtime.ComposeSlots;
import runtime.Composer;
import style.TextInputState;
import text.Message;
import text.ShapeConfig;
import ui.Modifier2;

public final class ContentLambda6 implements Function2 {
    /**
     * 0 or 1, fixed by whichever constructor ran; it decides which composable invoke replays.
     */
    public final int kind;
    public final CharSequence label;
    public final Modifier2 modifier;
    public final long primaryColor;
    public final long secondaryColor;
    public final Color fontWeight;
    public final long fontSize;
    public final long lineHeight;
    public final int maxLines;
    public final boolean singleLine;
    public final int overflow;
    public final int minLines;
    /**
     * A Map for kind 0 and a FontFamily for kind 1.
     */
    public final Object styleData;
    /**
     * A Function1 for kind 0 and a TextInputState for kind 1.
     */
    public final Object onTextLayout;
    public final ShapeConfig textStyle;
    /**
     * changedFlags and changedFlags2 go through updateChangedFlags on each replay, while
     * defaultFlags is passed on unchanged.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;

    public ContentLambda6(Message message, Modifier2 modifier, long j, long j2, Color color, long j3, long j4, int i, boolean z, int i2, int i3, Map map, Function1 function1, ShapeConfig textStyle, int i4, int i5, int i6) {
        this.kind = 0;
        this.label = message;
        this.modifier = modifier;
        this.primaryColor = j;
        this.secondaryColor = j2;
        this.fontWeight = color;
        this.fontSize = j3;
        this.lineHeight = j4;
        this.maxLines = i;
        this.singleLine = z;
        this.overflow = i2;
        this.minLines = i3;
        this.styleData = map;
        this.onTextLayout = function1;
        this.textStyle = textStyle;
        this.changedFlags = i4;
        this.changedFlags2 = i5;
        this.defaultFlags = i6;
    }

    /**
     * Assigns fields in the parameter order of ContentCard.text, where the FontFamily comes before
     * the font size and the TextInputState before the line height; invoke passes them back in that
     * same order.
     */
    public ContentLambda6(String str, Modifier2 modifier, long j, long j2, Color color, FontFamily fontFamily, long j3, TextInputState textInputState, long j4, int i, boolean z, int i2, int i3, ShapeConfig shapeConfig, int i4, int i5, int i6) {
        this.kind = 1;
        this.label = str;
        this.modifier = modifier;
        this.primaryColor = j;
        this.secondaryColor = j2;
        this.fontWeight = color;
        this.styleData = fontFamily;
        this.fontSize = j3;
        this.onTextLayout = textInputState;
        this.lineHeight = j4;
        this.maxLines = i;
        this.singleLine = z;
        this.overflow = i2;
        this.minLines = i3;
        this.textStyle = shapeConfig;
        this.changedFlags = i4;
        this.changedFlags2 = i5;
        this.defaultFlags = i6;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        if (i == 0) {
            Message message = (Message) this.label;
            Map map = (Map) this.styleData;
            Function1 function1 = (Function1) this.onTextLayout;
            // obj must be the Composer and obj2 a non-null Integer, or these casts throw.
            Composer composer = (Composer) obj;
            ((Integer) obj2).intValue();
            // Only the first flag word gets its lowest bit set before conversion, so a stored 4
            // goes in as 5, while the second word is converted as stored.
            int M = ComposeSlots.updateChangedFlags(this.changedFlags | 1);
            int M2 = ComposeSlots.updateChangedFlags(this.changedFlags2);
            ContentCard.annotatedText(message, this.modifier, this.primaryColor, this.secondaryColor, this.fontWeight, this.fontSize, this.lineHeight, this.maxLines, this.singleLine, this.overflow, this.minLines, map, function1, this.textStyle, composer, M, M2, this.defaultFlags);
            return Unit.INSTANCE;
        }
        // Any kind other than 0 lands here, which with these constructors means kind 1.
        String str = (String) this.label;
        FontFamily fontFamily = (FontFamily) this.styleData;
        TextInputState textInputState = (TextInputState) this.onTextLayout;
        Composer composer2 = (Composer) obj;
        ((Integer) obj2).intValue();
        int M3 = ComposeSlots.updateChangedFlags(this.changedFlags | 1);
        int M4 = ComposeSlots.updateChangedFlags(this.changedFlags2);
        ContentCard.text(str, this.modifier, this.primaryColor, this.secondaryColor, this.fontWeight, fontFamily, this.fontSize, textInputState, this.lineHeight, this.maxLines, this.singleLine, this.overflow, this.minLines, this.textStyle, composer2, M3, M4, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
