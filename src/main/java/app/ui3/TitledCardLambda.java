/*
 * Captures every argument of IssueUiUtils.TitledSheet and replays that call when invoked with a
 * Composer and an Integer. invoke passes the twelve stored values in constructor order. It passes
 * changed through g2.s_2.M with its lowest bit set, and passes defaults as given. The Integer
 * argument is only checked for null and type; its value is not used.
 */
package app.ui3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;

public final class TitledCardLambda implements Function2 {
    public final androidx.compose.foundation.layout.WindowInsets style;
    public final Function0 onClick;
    public final String subtitle;
    public final Function2 leading;
    public final Function2 trailing;
    public final Function0 onLongClick;
    public final ComposableLambda content;
    public final int changed;
    public final int defaults;
    public final boolean enabled;
    public final String title;
    /**
     * This and the other fields keep the constructor's values unchanged. Their types must match
     * TitledSheet's parameter list, since invoke forwards them positionally without conversion.
     */
    public final kotlin.jvm.functions.Function3 onSelect;

    public TitledCardLambda(String title, String subtitle, boolean enabled, kotlin.jvm.functions.Function3 onSelect, Function2 leading, Function2 trailing, androidx.compose.foundation.layout.WindowInsets style, Function0 onClick, Function0 onLongClick, ComposableLambda content, int changed, int defaults) {
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.leading = leading;
        this.trailing = trailing;
        this.style = style;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        IssueUiUtils.TitledSheet(this.title, this.subtitle, this.enabled, this.onSelect, this.leading, this.trailing, this.style, this.onClick, this.onLongClick, this.content, composer, g2.s_2.M(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
