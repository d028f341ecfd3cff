package app.ui3;

import com.pelbevex.data.ImageFetch;

/**
 * Coroutine body that fetches an image for the captured url.
 */
public final class ImageFetchCoroutine extends fc.j_2 implements mc.e_2 {
    public final String $url;
    public final g2.c1_2 $webImages$delegate;

    public ImageFetchCoroutine(String str, g2.c1_2 mutableFilter, dc.c_2 continuation) {
        super(2, continuation);
        this.$url = str;
        this.$webImages$delegate = mutableFilter;
    }

    @Override
    public final dc.c_2 create(Object obj, dc.c_2 continuation) {
        return new ImageFetchCoroutine(this.$url, this.$webImages$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance is created on each call, so no state carries over between runs.
        return ((ImageFetchCoroutine) create((xc.y_2) obj, (dc.c_2) obj2)).invokeSuspend(zb.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ec.a_2 coroutineSingletons = ec.a_2.COROUTINE_SUSPENDED;
        // This body has no suspension point, so it rethrows any failure passed in and then fetches
        // directly.
        td.j_2.i(obj);
        ImageFetch imageFetch = ImageFetch.INSTANCE;
        uc.k_2 markdownParser = SaveFlagUpdater.markdownParser;
        // The second argument is true only when the counter read from the delegate is above zero.
        return imageFetch.fetch(this.$url, ((g2.k1_2) this.$webImages$delegate).g() > 0);
    }
}
