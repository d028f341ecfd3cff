package app.ui

import app.nav.BackStackEntry

/**
 * A one-argument selector, selected by [kind]. Kind 12: the content key of the animated navigation host
 * (ComposeLambda2 kind 4), the back stack entry's id, so that each entry animates in as its own content.
 */
class SelectorLambda(
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            12 -> return (p1 as BackStackEntry).id
        }
        return p1
    }
}
