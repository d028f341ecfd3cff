/*
 * Composes one line of localized text through c2.ua_2.b, picking one of four strings by kind, and
 * skips the work when Compose reports nothing to redo.
 */
package app.ui4;

import app.i18n.Strings;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchHintDialog implements Function2 {
    public final int kind;

    public SearchHintDialog(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The body runs when the low two bits of the flags are not 2, or when shouldExecute still
        // allows it; otherwise the previous output is kept.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            int i = this.kind;
            // The nested choice maps kind 0 to the last string written, 1 to the third, 2 or 3 to
            // the second, and any other kind to the first. For example, kind 5 shows the first
            // string.
            c2.ua_2.b(i != 0
                    ? i != 1
                    ? i != 2 && i != 3 ? Strings.localize("代码内容，如 fun main")
                    : Strings.localize("标题、正文或评论中的关键词（可留空只用筛选）")
                    : Strings.localize("用户名或昵称")
                    : Strings.localize("关键词，如 android compose"), null, 0L, 0L, null, null, 0L, null,
                    0L, 2, false, 1, 0, null, composer, 0, 24960, 241662);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
