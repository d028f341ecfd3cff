/*
 * Function reference to the no-argument WidgetRoot constructor: each call to invoke on the shared
 * INSTANCE builds a new WidgetRoot.
 */
package app.navigation

import kotlin.jvm.internal.FunctionReferenceImpl

class ContentFactory(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), () -> Any? {

    override fun invoke(): Any? {
        return WidgetRoot()
    }

    companion object {
        @JvmField
        val INSTANCE = ContentFactory(0, WidgetRoot::class.java, "<init>", "<init>()V", 0)
    }
}
