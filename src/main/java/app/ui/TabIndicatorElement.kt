/*
 * Describes a tab indicator modifier to Compose. create builds a TabIndicatorModifier node from
 * the element's tab-positions state, selected index and animation spec, and update copies the same
 * values onto an existing node. Compose compares elements with equals and hashCode to decide
 * whether update must run, so both use exactly those three values. followContentSize is not a
 * parameter and is set to true on every node.
 */
package app.ui

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.State
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.Dp

class TabIndicatorElement(
    val tabPositionsState: State<*>,
    val selectedTabIndex: Int,
    val animationSpec: AnimationSpec<Dp>
) : ModifierNodeElement<TabIndicatorModifier>() {

    override fun create(): TabIndicatorModifier {
        val tabPositionsState = this.tabPositionsState;
        val selectedTabIndex = this.selectedTabIndex;
        val animationSpec = this.animationSpec;
        val result = TabIndicatorModifier();
        result.tabPositionsState = tabPositionsState;
        result.selectedTabIndex = selectedTabIndex;
        result.followContentSize = true;
        result.animationSpec = animationSpec;
        return result;
    }

    override fun update(node: TabIndicatorModifier) {
        val tabPositionsState = this.tabPositionsState;
        node.tabPositionsState = tabPositionsState;
        val selectedTabIndex = this.selectedTabIndex;
        node.selectedTabIndex = selectedTabIndex;
        node.followContentSize = true;
        val animationSpec = this.animationSpec;
        node.animationSpec = animationSpec;
    }

    /**
     * Elements are equal when the state object, index and spec are equal. The state is compared
     * with its own equals rather than by its current value, so changes inside the state alone do
     * not count as a new element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true;
        } else if (other !is TabIndicatorElement) {
            return false;
        } else {
            val tabPositionsState = this.tabPositionsState;
            val tabPositionsState2 = other.tabPositionsState;
            if (tabPositionsState != tabPositionsState2) {
                return false;
            } else {
                val selectedTabIndex = this.selectedTabIndex;
                val selectedTabIndex2 = other.selectedTabIndex;
                if (selectedTabIndex != selectedTabIndex2) {
                    return false;
                } else {
                    val animationSpec = this.animationSpec;
                    val animationSpec2 = other.animationSpec;
                    if (animationSpec != animationSpec2) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    override fun hashCode(): Int {
        // Fields are combined with factor 31 in the same order as equals, so equal elements always
        // produce equal hashes.
        var result = this.tabPositionsState.hashCode();
        result = result * 31 + this.selectedTabIndex;
        // followContentSize is always true
        result = result * 31 + true.hashCode();
        return result * 31 + this.animationSpec.hashCode();
    }

    /**
     * The text lists the node's fields, with followContentSize printed as a fixed true.
     */
    override fun toString(): String {
        val builder = StringBuilder("TabIndicatorModifier(tabPositionsState=");
        builder.append(this.tabPositionsState);
        builder.append(", selectedTabIndex=");
        builder.append(this.selectedTabIndex);
        builder.append(", followContentSize=true, animationSpec=");
        builder.append(this.animationSpec);
        builder.append(')');
        return builder.toString();
    }

}
