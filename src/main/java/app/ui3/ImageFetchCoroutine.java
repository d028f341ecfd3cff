/*
 * Coroutine body that fetches an image for one URL through the ImageFetch singleton and returns
 * the fetch result as the coroutine's value. The boolean sent with the URL is read from a
 * MutableIntState when the body runs.
 */
package app.ui3;

import com.pelbevex.data.ImageFetch;
import androidx.compose.runtime.MutableIntState;

public final class ImageFetchCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String $url;
    public final MutableIntState $webImages$delegate;

    public ImageFetchCoroutine(String str, MutableIntState mutableFilter, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$url = str;
        this.$webImages$delegate = mutableFilter;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Builds a fresh instance bound to the new continuation, carrying over the URL and state;
        // invoke relies on this so each start gets its own coroutine object.
        return new ImageFetchCoroutine(this.$url, this.$webImages$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ImageFetchCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(zb.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        td.j_2.i(obj);
        ImageFetch imageFetch = ImageFetch.INSTANCE;
        kotlin.text.Regex markdownParser = MarkdownEditorKt.getUsernamePattern();
        // The flag is true only when the state's value is above zero, e.g. 1 gives true while 0 or
        // -1 gives false.
        return imageFetch.fetch(this.$url, ((MutableIntState) this.$webImages$delegate).getIntValue() > 0);
    }
}
