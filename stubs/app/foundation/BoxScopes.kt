// Stand-in for the invented name app.foundation.BoxScopes: foundation-layout BoxScopeInstance (Instance), reached as the BoxScope interface, each handing on to the real one.
package app.foundation

import androidx.compose.foundation.layout.BoxScope

object BoxScopes {
    @JvmField val Instance: BoxScope = i1.s_2.a
}
