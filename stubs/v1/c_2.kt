// Stand-in for R8's name v1.c_2: androidx.compose.foundation.text.contextmenu.modifier
// .AddTextContextMenuDataComponentsWithContextNode, which the library keeps internal; h0 is its builder. A plain
// stand-in: it serves only library case 7 of app/background/DispatchLambda.kt, which the app never runs.
package v1

import android.content.Context
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode

class c_2(@JvmField val h0: Function2<r1.a_2, Context, Unit>) : Modifier.Node(), CompositionLocalConsumerModifierNode
