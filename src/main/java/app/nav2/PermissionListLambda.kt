/*
 * PermissionListLambda is a two-argument function object that uses its captured list in a way
 * picked by kind. Kind 0 lays out a heading text followed by one bulleted line per permission
 * string. Kind 1 searches a CharSequence from a start index for the earliest of the listed
 * delimiters and returns its position and length. Kinds 2 and 3 pass the list to the PreviewPages
 * and CopilotCards functions. Any other kind draws each Bitmap in the list as an image with a
 * placeholder colour taken from heatColors by position. Except for kind 1, p1 is the composer and
 * p2 the changed bits.
 */
package app.nav2

import android.graphics.Bitmap
import app.i18n.Strings
import app.theme.AppTheme
import app.theme.ThemeColors
import app.ui4.CopilotCards
import app.ui4.PreviewPages
import app.widget.WidgetColors as WidgetUiKt
import app.widget.heatColors
import app.i18n.image
import com.pelbevex.data.DeviceAuth
import g2.*
import u4.U
import u4.R
import u4.a
import x2.d

class PermissionListLambda(
    val items: List<*>?,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * The middle Int is dropped, so (items, x, kind) builds the same object as (items, kind).
     */
    constructor(items: List<*>?, unused: Int, kind: Int) : this(items, kind)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as g2.i0_2
                val changed = p2 as Int
                // The second argument is false only when the low two bits of changed are exactly
                // 2, as with 2 or 6; 3 gives true.
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    val measurePolicy = i1.u_2.a(i1.j_2.c, x2.b_2.d0, composer, 0)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val modifier = x2.n_2.a
                    val materialized = x2.a_2.c(composer, modifier)
                    val factory = x3.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    g2.s_2.K(composer, measurePolicy, x3.g_2.f)
                    g2.s_2.K(composer, localMap, x3.g_2.e)
                    g2.s_2.K(composer, compositeKeyHash, x3.g_2.g)
                    g2.s_2.G(composer, x3.g_2.h)
                    g2.s_2.K(composer, materialized, x3.g_2.d)
                    c2.ua_2.b(
                        Strings.text("\u5f53\u524d\u6388\u6743\u7f3a\u5c11\u4ee5\u4e0b\u6743\u9650\uff0c\u5bf9\u5e94\u529f\u80fd\u5c06\u65e0\u6cd5\u4f7f\u7528\uff1a"),
                        null, 0L, u4.a_2.e(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0,
                        262126,
                    )
                    composer.b0(-2019662742)
                    // Kind 0 needs a non-null list of strings, because casting a null items to
                    // List<String> throws.
                    for (perm in items as List<String>) {
                        // Each line joins a bullet, the permission and the feature text that
                        // DeviceAuth.scopeFeature returns for it.
                        val line = "\u2022 $perm\uff1a${DeviceAuth.scopeFeature(perm)}"
                        val lineModifier = i1.d_2.C(modifier, 0.0f, 6.0f, 0.0f, 0.0f, 13)
                        val fontSize = u4.a_2.e(13)
                        c2.ua_2.b(
                            line, lineModifier, (composer.j(AppTheme.localColors) as ThemeColors).secondaryText, fontSize,
                            null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 262120,
                        )
                    }
                    composer.p(false)
                    composer.p(true)
                } else {
                    composer.U()
                }
                return Unit
            }
            1 -> {
                val str = p1 as CharSequence
                val index = p2 as Int
                val delimiters = items as List<String>
                // 纯分割：返回 (index, length)，标记分割符位置
                val hit: Pair<Int, String>? = when {
                    // With a single delimiter the search is a case-sensitive indexOf from index.
                    delimiters.size == 1 -> {
                        // 单分隔符：直接扫描
                        val needle = delimiters.single()
                        val i = str.indexOf(needle, index, false)
                        if (i >= 0) Pair(i, needle) else null
                    }
                    else -> {
                        // 多分隔符：按位置扫描
                        val start = if (index < 0) 0 else index
                        // The range includes str.length, so the position just past the last
                        // character is tried as well. No non-empty delimiter can match there,
                        // because regionMatches returns false when the region runs past the end.
                        val range = IntRange(start, str.length)
                        val step = range.step
                        val end = range.last
                        // An IntRange always has step 1, so the scan runs only when start <=
                        // str.length; a start beyond the end yields null.
                        if (step > 0 && start <= end || step < 0 && end <= start) {
                            var i = start
                            var result: Pair<Int, String>? = null
                            while (true) {
                                // At each position the delimiters are tried in list order and the
                                // first one that matches wins. With ["a", "ab"] on "xab" the
                                // result is (1, "a"). An empty delimiter matches at the first
                                // position tried.
                                val matched = delimiters.firstOrNull { needle ->
                                    if (str is String) {
                                        needle.regionMatches(0, str, i, needle.length, false)
                                    } else {
                                        needle.regionMatches(0, str, i, needle.length, false)
                                    }
                                }
                                if (matched != null) {
                                    result = Pair(i, matched)
                                    break
                                }
                                if (i == end) break
                                i += step
                            }
                            result
                        } else null
                    }
                }
                // Only the delimiter's length is returned, not the delimiter itself. For example,
                // [", ", ";"] on "a;b, c" from 0 gives (1, 1).
                return if (hit != null) Pair(hit.first, hit.second.length) else null
            }
            2 -> {
                val composer = p1 as g2.i0_2
                p2 as Int
                // The incoming changed value is replaced by g2.s_2.M(1), so p2 is only cast and
                // never used.
                val changed = g2.s_2.M(1)
                PreviewPages.previewPage(items, composer, changed)
            }
            3 -> {
                val composer = p1 as g2.i0_2
                p2 as Int
                val changed = g2.s_2.M(1)
                CopilotCards.copilotCard(items, composer, changed)
            }
            else -> {
                val composer = p1 as g2.i0_2
                val changed = p2 as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    val images = items
                    // A null list draws nothing, but composer.b0 and composer.p(false) are still
                    // called in that branch.
                    if (images == null) {
                        composer.b0(-1682341326)
                        composer.p(false)
                    } else {
                        composer.b0(-1682341325)
                        images.forEachIndexed { idx, item ->
                            var contentDescription: String? = null
                            val bitmap = item as Bitmap
                            val painter = h6.d_2(bitmap)
                            // Only the first image gets a content description; the others pass
                            // null.
                            if (idx == 0) {
                                contentDescription = Strings.format("\u6700\u8fd1 {0} \u5468\u8d21\u732e\u70ed\u529b\u56fe", 20)
                            }
                            val sizing = a.a_2.w(h6.k_2.a)
                            // heatColors is indexed by the image's position, so it needs at least
                            // as many entries as the list has bitmaps.
                            val placeholderColor = WidgetUiKt.colorProvider((heatColors[idx] as Number).toInt(), composer)
                            Strings.image(painter, contentDescription, sizing, 1, h6.e_2(h6.s_2(placeholderColor)), composer, 32768, 0)
                        }
                        composer.p(false)
                    }
                } else {
                    composer.U()
                }
                return Unit
            }
        }
        // Kinds 2 and 3 have no return of their own and reach this return of Unit.
        return Unit
    }
}
