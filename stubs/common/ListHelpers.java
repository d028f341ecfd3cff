// Stand-in for the invented name common.ListHelpers: statics of kotlin.collections (listOf) and of activity-compose
// (BackHandler, in compiled form: a set bit 1 of the default mask means enabled takes its default), each handing
// on to the real one.
// Used by app/ui4/SettingsSections.java and app/ui4/GithubActionLambda.java (whose a.ListHelpers import points here).
package common;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ListHelpers {
    private ListHelpers() {}

    /** CollectionsKt.listOf(elements) */
    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** CollectionsKt.listOf(element) */
    public static <T> List<T> singletonList(T element) {
        return CollectionsKt.listOf(element);
    }

    /** ArraysKt.asList(array) */
    public static <T> List<T> asList(T[] array) {
        return kotlin.collections.ArraysKt.asList(array);
    }

    /** BackHandler(enabled, onBack) */
    @SuppressWarnings("unchecked")
    public static void backHandler(boolean enabled, Function0 onBack, Composer composer, int changed, int defaults) {
        BackHandlerKt.BackHandler(enabled, onBack, composer, changed, defaults);
    }
}
