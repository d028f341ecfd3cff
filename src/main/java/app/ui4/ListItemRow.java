package app.ui4;

import com.pelbevex.data.PinnedRepo;

import java.util.List;

/**
 * Lazy list item renderer: variant 0 draws an indexed row, any other variant a pinned repo item;
 * the items must match that variant.
 */
public final class ListItemRow implements mc.g_2 {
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
        k1.b_2 lazyItemScope = (k1.b_2) obj;
        int index = ((Number) obj2).intValue();
        g2.i0_2 composer = (g2.i0_2) obj3;
        int changedFlags = ((Number) obj4).intValue();
        int dirty;
        if ((changedFlags & 6) == 0) {
            dirty = (composer.f(lazyItemScope) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.d(index) ? 32 : 16;
        }
        // Same skip rule as other lazy rows: recompose unless both arguments are known unchanged
        // and nothing forces it.
        if (composer.R(dirty & 1, (dirty & 0x93) != 146)) {
            switch (variant) {
                case 0:
                    i4.g_2 item = (i4.g_2) list.get(index);
                    composer.b0(-1208744678);
                    // Passes on the index's change bits, shifted down into the first parameter
                    // slot.
                    DiscussionComponents.indexedRow(index, item, composer, (dirty & 0x7e) >> 3 & 0xe);
                    composer.p(false);
                    break;
                default:
                    PinnedRepo pinnedRepo = (PinnedRepo) list.get(index);
                    composer.b0(-2087803997);
                    DiscussionComponents.PinnedRepoItem(pinnedRepo, composer, 0);
                    composer.p(false);
                    break;
            }
        } else {
            composer.U();
        }
        return zb.z_2.a;
    }
}
