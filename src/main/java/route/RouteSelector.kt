/*
 * Serves as one of three helpers depending on the constructor. With an address it holds a proxy
 * list and a position in it. With a reader it wraps that reader, runs each call under lock and
 * counts the images it returns. With no arguments or a config it collects surfaces, options,
 * callbacks and tags, and build turns them into an f0.h0_2. Methods cast fields to the types that
 * one constructor stores, so each method fits only that constructor's instances; hasNext, for
 * example, expects options to be a List.
 */
package route

import android.util.ArrayMap
import android.view.Surface
import f0.a2_2
import java.net.Proxy
import java.util.concurrent.Executor
import g2.*

// The fields are shared by all constructors; each constructor gives them its own meaning.
class RouteSelector : f0.w0_2 {
    // lock is the monitor for the wrapper methods. In the builder forms it is the surface set, and
    // in the address form it is set to the same object as the first options value.
    @JvmField
    var lock: Any?

    @JvmField
    var delegate: Any?

    @JvmField
    var count: Int

    // resource is the route database, the reader's Surface that close releases, or the callback
    // list. Because it is final, the list is changed in place.
    @JvmField
    val resource: Any?

    @JvmField
    var flag: Boolean

    // options holds the proxy list in the address form and the tag bundle in the builder forms.
    @JvmField
    var options: Any? = null

    // extra is the list that hasNext checks, the j0_2 attached to wrapped images, or, in build, a
    // possibly null f0.p_2.
    @JvmField
    var extra: Any? = null

    constructor(address: od.a_2, routeDatabase: n5.s_2, call: sd.n_2, connectionUser: Boolean) {
        delegate = address
        resource = routeDatabase
        flag = connectionUser
        options = ac.u_2.R
        lock = options
        extra = ArrayList<Any?>()
        val url = address.h
        val uri = url.j()
        // A URL without a host gets only NO_PROXY. Otherwise g.select(uri) decides, and a null or
        // empty answer also falls back to NO_PROXY.
        val proxies: Any?
        if (uri.host == null) {
            proxies = pd.f_2.k(arrayOf(Proxy.NO_PROXY))
        } else {
            val selected = address.g.select(uri)
            proxies = if (selected != null && !selected.isEmpty()) pd.f_2.j(selected) else pd.f_2.k(arrayOf(Proxy.NO_PROXY))
        }
        options = proxies
        // count starts at 0 as a position in options. With two proxies and count 2, hasNext
        // depends only on whether extra is empty.
        count = 0
    }

    constructor(reader: f0.w0_2) {
        lock = Any()
        count = 0
        flag = false
        extra = j0_2(1, this)
        delegate = reader
        resource = reader.getSurface()
    }

    // count of -1 and empty containers form the starting state, which the config constructor or
    // the add methods then fill.
    constructor() {
        lock = HashSet<Any?>()
        delegate = f0.b1_2.b()
        count = -1
        resource = ArrayList<Any?>()
        flag = false
        options = f0.d1_2.a()
    }

    constructor(config: f0.h0_2) {
        val surfaces = HashSet<Any?>()
        lock = surfaces
        delegate = f0.b1_2.b()
        count = -1
        resource = ArrayList<Any?>()
        flag = false
        options = f0.d1_2.a()
        // Surfaces, callbacks and tags are copied into this instance's own containers; config's
        // options go through f0.b1_2.c.
        surfaces.addAll(config.a)
        delegate = f0.b1_2.c(config.b)
        count = config.c
        (resource as ArrayList<Any?>).addAll(config.d)
        flag = config.e
        val tags = config.f
        val map = ArrayMap<String, Any?>()
        for (key in tags.a.keys) {
            map[key as String] = tags.a[key]
        }
        options = f0.d1_2(map)
    }

    override fun C() {
        // Each wrapper call holds lock, which must be non-null or the !! throws; in the reader
        // form it is a private object.
        synchronized(lock!!) {
            (delegate as f0.w0_2).C()
        }
    }

    override fun H(): Int {
        synchronized(lock!!) {
            return (delegate as f0.w0_2).H()
        }
    }

    override fun I(): s0_2? {
        synchronized(lock!!) {
            val image = (delegate as f0.w0_2).I()
            val wrapped: y_2?
            if (image != null) {
                // count rises by one for each image handed out, and closeWhenIdle closes at once
                // only while it is 0.
                count++
                wrapped = k0_2(image)
                wrapped.b(extra as j0_2?)
            } else {
                wrapped = null
            }
            return wrapped
        }
    }

    override fun a(): Int {
        synchronized(lock!!) {
            return (delegate as f0.w0_2).a()
        }
    }

    // Each callback goes through addCallback, so duplicates within or across calls are skipped.
    fun addAllCallbacks(collection: Collection<*>) {
        for (callback in collection) {
            addCallback(callback as f0.j_2?)
        }
    }

    override fun c(): Int {
        synchronized(lock!!) {
            return (delegate as f0.w0_2).c()
        }
    }

    // Under lock, the Surface is released first and then the delegate is closed.
    override fun close() {
        synchronized(lock!!) {
            val surface = resource as Surface?
            surface?.release()
            (delegate as f0.w0_2).close()
        }
    }

    fun addCallback(callback: f0.j_2?) {
        val list = resource as ArrayList<Any?>
        // contains uses equals, so a callback equal to one already held is not added.
        if (list.contains(callback)) {
            return
        }
        list.add(callback)
    }

    fun mergeOptions(config: f0.j0_2) {
        for (item in config.i()) {
            val option = item as f0.c_2
            val bundle: f0.g1_2 = delegate as f0.b1_2
            // e is tried first, and an IllegalArgumentException from it is ignored. In either case
            // f then stores the option with config's j and e values.
            try {
                bundle.e(option)
            } catch (e: IllegalArgumentException) {
                // an option that is not present yet is simply added below
            }
            val value = config.e(option)
            (delegate as f0.b1_2).f(option, config.j(option), value)
        }
    }

    // Surfaces, callbacks and tags are copied into new containers, so later edits to this builder
    // do not change the returned config.
    fun build(): f0.h0_2 {
        f0.h0_2.h
        val surfaces = lock as HashSet<*>
        val surfaceList = ArrayList(surfaces)
        val bundle = f0.g1_2.a(delegate as f0.b1_2)
        val template = count
        val callbacks = ArrayList(resource as ArrayList<*>)
        val repeating = flag
        val tags: a2_2 = options as f0.d1_2
        a2_2.b
        val map = ArrayMap<String, Any?>()
        for (key in tags.a.keys) {
            map[key as String] = tags.a[key]
        }
        val copy = a2_2(map)
        val captureConfig = extra as f0.p_2?
        return f0.h0_2(surfaceList, bundle, template, callbacks, repeating, copy, captureConfig)
    }

    // True while count is below options' size or extra still has entries.
    fun hasNext(): Boolean {
        return count < (options as List<*>).size || !(extra as ArrayList<*>).isEmpty()
    }

    override fun getSurface(): Surface? {
        synchronized(lock!!) {
            return (delegate as f0.w0_2).getSurface()
        }
    }

    fun closeWhenIdle() {
        synchronized(lock!!) {
            // flag records the close request before C is called and before the count check.
            flag = true
            (delegate as f0.w0_2).C()
            // close right away when no image is handed out
            if (count == 0) {
                close()
            }
        }
    }

    override fun s(): s0_2? {
        synchronized(lock!!) {
            val image = (delegate as f0.w0_2).s()
            val wrapped: y_2?
            if (image != null) {
                count++
                wrapped = k0_2(image)
                wrapped.b(extra as j0_2?)
            } else {
                wrapped = null
            }
            return wrapped
        }
    }

    override fun u(): Int {
        synchronized(lock!!) {
            return (delegate as f0.w0_2).u()
        }
    }

    // Under lock, the listener is wrapped together with this instance before it is passed to the
    // delegate along with executor.
    override fun y(listener: f0.v0_2, executor: Executor) {
        synchronized(lock!!) {
            (delegate as f0.w0_2).y(c0.e_2(2, this, listener), executor)
        }
    }
}
