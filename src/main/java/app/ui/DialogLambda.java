/*
 * Composable lambda that carries one of three calls in a set of untyped Object fields, selected by
 * kind. Each constructor fixes kind and fills the shared fields with its own types. invoke casts
 * the fields back according to kind and forwards them to ActionSheet.button,
 * ProfileComposables.createDiscussion or ProfileComposables.drawSearchField. The fields are read
 * only in the branch that matches the constructor that set them.
 */
package app.ui;

import app.ui4.ProfileComposables;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;

/* Lambda implementation for Compose internal composable functions */
public final class DialogLambda implements Function2 {
    public final int kind;
    public final int flags;
    /**
     * The shared fields change type with kind. title holds a Modifier for kinds 0 and 2 but a
     * String for kind 1, and icon holds a ComposableLambda, a Function4 or an Integer.
     */
    public final Object title;
    public final Object label;
    public final Object message;
    public final Object icon;
    public final Object subtitle;
    public final Object items;
    public final boolean enabled;
    public final Function0 onClick;

    /**
     * Kind 0 stores the button's arguments under unrelated field names: modifier in title, colors
     * in message, theme in label, slot in icon and the border in items. The kind 0 branch of
     * invoke reads them back from those same fields.
     */
    public DialogLambda(Function0 onClick, androidx.compose.ui.Modifier modifier, boolean enabled, androidx.compose.ui.graphics.Shape subtitle, androidx.compose.material3.ButtonColors colors, androidx.compose.foundation.BorderStroke items, androidx.compose.foundation.layout.PaddingValues theme, ComposableLambda slot, int mask) {
        this.kind = 0;
        this.onClick = onClick;
        this.title = modifier;
        this.enabled = enabled;
        this.subtitle = subtitle;
        this.message = colors;
        this.items = items;
        this.label = theme;
        this.icon = slot;
        this.flags = mask;
    }

    /**
     * kind 1 is used for a discussion: every text is a String, items is a List and icon is an
     * kotlin.jvm.functions.Function4.
     */
    public DialogLambda(String title, String subtitle, boolean enabled, Function0 onClick, String message, List items, String label, kotlin.jvm.functions.Function4 icon, int unused, int mask) {
        this.kind = 1;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.onClick = onClick;
        this.message = message;
        this.items = items;
        this.label = label;
        this.icon = icon;
        this.flags = mask;
    }

    /**
     * Kind 2 stores a Modifier in title and an Integer in icon, and the rest are Strings.
     */
    public DialogLambda(int mask, String subtitle, String message, String items, androidx.compose.ui.Modifier title, String label, Integer icon, boolean enabled, Function0 onClick, int unused) {
        this.kind = 2;
        this.flags = mask;
        this.subtitle = subtitle;
        this.message = message;
        this.items = items;
        this.title = title;
        this.label = label;
        this.icon = icon;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // The casts follow kind. If a field held a type other than its kind expects, the cast
        // would throw a ClassCastException, and the kind is never reassigned.
        switch (this.kind) {
            case 0: {
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) title;
                androidx.compose.ui.graphics.Shape painter = (androidx.compose.ui.graphics.Shape) subtitle;
                androidx.compose.material3.ButtonColors colors = (androidx.compose.material3.ButtonColors) message;
                androidx.compose.foundation.BorderStroke callback = (androidx.compose.foundation.BorderStroke) items;
                androidx.compose.foundation.layout.PaddingValues theme = (androidx.compose.foundation.layout.PaddingValues) label;
                ComposableLambda slot = (ComposableLambda) icon;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).getClass();
                // The argument cast above throws if the second argument is not an Integer. Kind 0
                // forwards flags with bit 0 set through g2.s_2.M.
                ActionSheet.button(onClick, modifier, enabled, painter, colors, callback, theme, slot, composer, g2.s_2.M(flags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                String title = (String) this.title;
                String subtitle = (String) this.subtitle;
                List items = (List) this.items;
                String label = (String) this.label;
                String message = (String) this.message;
                kotlin.jvm.functions.Function4 icon = (kotlin.jvm.functions.Function4) this.icon;
                Composer composer2 = (Composer) arg0;
                ((Integer) arg1).getClass();
                // Unlike kind 0, flags goes through unchanged as the last argument, and g2.s_2.M
                // receives the constant 1.
                ProfileComposables.createDiscussion(title, subtitle, enabled, onClick, message, items, label, icon, composer2, g2.s_2.M(1), flags);
                return Unit.INSTANCE;
            }
            default: {
                String subtitle2 = (String) this.subtitle;
                String message2 = (String) this.message;
                String items2 = (String) this.items;
                androidx.compose.ui.Modifier title = (androidx.compose.ui.Modifier) this.title;
                String label2 = (String) this.label;
                Integer icon2 = (Integer) this.icon;
                Composer composer3 = (Composer) arg0;
                ((Integer) arg1).getClass();
                // Here flags is the first argument of drawSearchField, and g2.s_2.M receives a
                // fixed constant instead of the stored flags.
                ProfileComposables.drawSearchField(flags, subtitle2, message2, items2, title, label2, icon2, enabled, onClick, composer3, g2.s_2.M(100687873));
                return Unit.INSTANCE;
            }
        }
    }
}
