/*
 * Supplies three composable bodies chosen by kind, each reading payload as a different type. Kind
 * 0 draws a spacer that clicks through to a remembered navigator callback, kind 1 draws a sort
 * dropdown, and any other kind draws stacked filter sections. index is shared by all three: it is
 * the spacer's first argument, the dropdown's selected position, and the value handed to
 * SearchFilterContent and tested against 4. Each body runs only when the Compose flags call for
 * it; otherwise it skips to the end of its group.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui4

import androidx.compose.runtime.Composer
import r2.rememberComposableLambda
import app.actions.NavigatorCallback
import app.i18n.Strings
import app.nav.NavigationController
import app.ui3.SelectDropdown
import app.ui4.ApiUtils.sortOptions

internal class FilterSheetContent2(
    private val index: Int,
    private val kind: Int,
    private val payload: Any,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(
        scope: Any?,
        composer: Composer,
        flags: Int,
    ) {
        // payload is cast to the type its kind expects, so a payload of the wrong type for its
        // kind throws ClassCastException.
        when (kind) {
            0 -> {
                val
                    navigator =
                    payload as NavigationController
                // The body runs unless the masked bits equal 16: flags 16 gives (16 and 0x11) = 16
                // and skips, while flags 17 gives 17 and runs.
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val changed = composer.changed(navigator)
                    var onClick = composer.rememberedValue()
                    // A new callback is built only when the navigator differs from the last
                    // composition or nothing is stored yet; otherwise spacer gets the same stored
                    // instance again.
                    if (changed || onClick === Composer.Empty) {
                        onClick = NavigatorCallback(navigator, 17)
                        composer.updateRememberedValue(onClick)
                    }
                    spacer(
                        index,
                        0,
                        composer,
                        onClick as () -> Unit,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val
                    onSelect =
                    payload as ((String) -> Unit)
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val label = Strings.get(
                        "\u6392\u5e8f",
                    )
                    // Only the second element of each sort option pair is shown, and index selects
                    // an entry by its position in this list.
                    val labels =
                        sortOptions().map {
                            it.second
                        }
                    SelectDropdown(
                        label = label,
                        options = labels,
                        selected = index,
                        onSelect = onSelect,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val
                    state =
                    payload as g2.e1_2
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // The first two sections always appear, filled by SearchFilterContent with the
                    // same index and state and kinds 1 and 2.
                    showFilterSection(
                        title = Strings.get(
                            "\u8303\u56f4",
                        ),
                        content = rememberComposableLambda(
                            404145642,
                            true,
                            SearchFilterContent(
                                index,
                                state,
                                1,
                            ),
                            composer,
                            0,
                        ),
                        composer,
                        48,
                    )
                    showFilterSection(
                        title = Strings.get(
                            "\u5c5e\u6027",
                        ),
                        content = rememberComposableLambda(
                            366466081,
                            true,
                            SearchFilterContent(
                                index,
                                state,
                                2,
                            ),
                            composer,
                            0,
                        ),
                        composer,
                        48,
                    )
                    // The third section is left out when index is 4: index 2 shows three sections,
                    // and index 4 shows two.
                    if (index !=
                        4
                    ) {
                        composer.startReplaceGroup(2140196110)
                        showFilterSection(
                            title = Strings.get(
                                "\u6570\u91cf\u4e0e\u65f6\u95f4",
                            ),
                            content = rememberComposableLambda(
                                -386810299,
                                true,
                                SearchFilterContent(
                                    index,
                                    state,
                                    3,
                                ),
                                composer,
                                0,
                            ),
                            composer,
                            48,
                        )
                        composer.endReplaceGroup()
                    } else {
                        // This empty group has a key of its own, so the composer can tell this
                        // branch from the other one when index changes.
                        composer.startReplaceGroup(1922368563)
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
