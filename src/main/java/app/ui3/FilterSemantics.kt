/*
 * Passes f4.x_2.c the receiver and a localized string: the count format filled with active when
 * selected, otherwise the plain label.
 */
package app.ui3

import app.i18n.Strings

class FilterSemantics(@JvmField val active: Int, @JvmField val selected: Boolean) : (f4.z_2) -> Unit {

    override fun invoke(receiver: f4.z_2) {
        f4.x_2.c(
            receiver,
            if (selected) Strings.localizeFormat("筛选，已选 {0} 项", active) else Strings.localize("筛选"),
        )
    }
}
