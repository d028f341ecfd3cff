/*
 * Composable callback with two targets chosen by constructor. The two-argument constructor sets
 * kind 0 and renders ProfileComposables.OrgRepos for the name. The three-argument constructor sets
 * kind 1 and renders SearchResultsKt.showSearchPage with number and name.
 */
package app.ui4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposeSlots;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndexedActionLambda implements Function2 {
    public final int kind;
    /**
     * In kind 0 this value is a changed bitmask ORed with 1. In kind 1 it is passed as data, and
     * the flags are fixed at 1.
     */
    public final int number;
    public final String name;

    public IndexedActionLambda(int number, int unused, String name) {
        this.kind = 1;
        this.number = number;
        this.name = name;
    }

    public IndexedActionLambda(String name, int number) {
        this.kind = 0;
        this.name = name;
        this.number = number;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (kind) {
            case 0:
                ProfileComposables.OrgRepos(name, (Composer) o, ComposeSlots.changedFlags(number | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) o2).getClass();
                SearchResultsKt.showSearchPage(number, name, (Composer) o, ComposeSlots.changedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
