/*
 * Renders one lazy list item by index, given the item scope, index, composer and change flags from
 * the list. It records whether the scope and index changed and skips the body when nothing
 * requires recomposition. Otherwise it shows an indexed AnnotatedString row for variant 0, or a
 * PinnedRepo item for any other variant.
 */
package app.ui4;

import com.pelbevex.data.PinnedRepo;

import java.util.List;

public final class ListItemRow implements kotlin.jvm.functions.Function4 {
    public final List items;
    public final int variant;

    public ListItemRow(List items, int variant) {
        this.variant = variant;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int variant = this.variant;
        List list = this.items;
        androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;
        int changedFlags = ((Number) obj4).intValue();
        int dirty;
        // If changedFlags carries no scope status (mask 6), the scope is compared here and marked
        // 4 if changed or 2 if not. The index uses mask 0x30 the same way, with 32 and 16.
        if ((changedFlags & 6) == 0) {
            dirty = (composer.changed(lazyItemScope) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // The body is skipped only when dirty masked with 0x93 equals 146: scope unchanged (2),
        // index unchanged (16), bit 128 set and bit 1 clear.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            switch (variant) {
                case 0:
                    androidx.compose.ui.text.AnnotatedString item = (androidx.compose.ui.text.AnnotatedString) list.get(index);
                    composer.startReplaceGroup(-1208744678);
                    // Shifts the index status into the callee's first slot: a changed index (32)
                    // becomes 32 >> 3 = 4, and an unchanged one (16) becomes 2.
                    DiscussionComponents.indexedRow(index, item, composer, (dirty & 0x7e) >> 3 & 0xe);
                    composer.endReplaceGroup();
                    break;
                default:
                    PinnedRepo pinnedRepo = (PinnedRepo) list.get(index);
                    composer.startReplaceGroup(-2087803997);
                    DiscussionComponents.PinnedRepoItem(pinnedRepo, composer, 0);
                    composer.endReplaceGroup();
                    break;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return zb.z_2.a;
    }
}
