/*
 * Turns one label and a numeric kind into either a string or a composable slot. invoke checks the
 * kind first: five kinds build a text key, and every other kind treats its arguments as the
 * composer and changed flags and renders the matching branch of slot. Kinds that slot does not
 * list fall to its last branch.
 */
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import compiled.composed
import app.theme.Dimens
import app.ui.ContentCard
import app.ui4.ProfileComposables
import app.ui4.SearchScreens
import app.ui4.StarListBatch
import g2.*
import app.i18n.Strings
import text.TextWeight

class ComposableSlot(
    private val label: String,
    private val kind: Int,
) : (Any?, Any?) -> Any {

    override fun invoke(first: Any?, second: Any?): Any {
        // For these kinds first must be an Int, or the cast throws; for example label "item" with
        // first 3 yields "item:3".
        if (kind == 0 || kind == 1 || kind == 19 || kind == 25 || kind == 26) return label + ":" + (first as Int)
        // The others are composable slots: first is the composer, second the changed flags. The texts pass the
        // default mask of the material Text parameters they leave out (all but the text, its size, weight, overflow
        // and line count as given).
        composed(first as Composer, second as Int) { slot(currentComposer) }
        // Composable kinds return Unit, so only the five string kinds give callers a usable value.
        return Unit
    }

    @Composable
    private fun slot(c: Composer): Any = when (kind) {
        2 -> UiParts.lineText(label)

        // Kind 3 alone passes an 18sp size and bold weight, so its mask differs from the plain
        // kinds.
        3 -> ContentCard.text(label, null, 0L, Dimens.sp(18), TextWeight.bold, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262062)

        // Kinds 4, 5, 10, 27 and 28 make the same plain call, but each has its own branch, so
        // changing one leaves the others as they are.
        4 -> ContentCard.text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142)

        5 -> ContentCard.text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142)

        // Kinds 6 to 9 share one call that differs from the plain one in the integers 2 and 1 and
        // in its mask.
        6 -> ContentCard.text(label, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, c, 0, 0, 241662)

        7 -> ContentCard.text(label, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, c, 0, 0, 241662)

        8 -> ContentCard.text(label, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, c, 0, 0, 241662)

        9 -> ContentCard.text(label, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, c, 0, 0, 241662)

        10 -> ContentCard.text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142)

        // Keying by label gives each label its own composition group, so state inside the image is
        // not carried over when the label at this position changes.
        11 -> key(label) { ImageKt.image(label, ImageSource.nameState.getValue() as String) }

        12 -> VideoScreen.VideoPlayer(label, null)

        13 -> StarListBatch.header(label)

        // The label is substituted into the {0} placeholder of a fixed message, shown at 14sp.
        14 -> ContentCard.text(Strings.format("\u53ea\u79fb\u9664\u672c\u673a {0} \u7684\u5bc6\u94a5\uff0c\u4e0d\u4f1a\u5173\u95ed GitHub \u4e24\u6b65\u9a8c\u8bc1\u3002\u8bf7\u786e\u4fdd\u4f60\u8fd8\u4fdd\u7559\u6062\u590d\u65b9\u5f0f\u3002", label), null, 0L, Dimens.sp(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262126)

        15 -> SearchScreens.showCodeSearch(label)

        16 -> ProfileComposables.titleText(label)

        17 -> ProfileComposables.subtitleText(label)

        18 -> ProfileComposables.hintText(label)

        20 -> ProfileComposables.captionText(label)

        // Kind 21 makes the same call as the fallback branch.
        21 -> ContentCard.text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null, c, 0, 0, 245758)

        22 -> ProfileComposables.detailText(label)

        23 -> ProfileComposables.bodyText(label)

        24 -> ProfileComposables.footerText(label)

        27 -> ContentCard.text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142)

        28 -> ContentCard.text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142)

        else -> ContentCard.text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null, c, 0, 0, 245758)
    }
}
