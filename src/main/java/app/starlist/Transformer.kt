/*
 * Groups many small single-argument mappings behind one Function1 and picks the mapping by kind.
 * Each kind casts its argument to the type it expects and throws ClassCastException on any other
 * type. A Transformer holds nothing but its kind; the only outside state it touches is the lock
 * and observer list in kind 16 and the Session and Downloads calls. Some kinds compute values,
 * some only trigger side effects and return Unit, and a few only check the argument's type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") // TextFieldPreparedSelection and TextFieldScrollerPosition are foundation internals its library cases read
package app.starlist

import app.ui.screens.t2_2
import app.ui.screens.b
import app.ui.screens.c
import app.ui.screens.d
import app.ui.screens.f
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import app.ui3.MarkdownRenderer
import app.ui3.ReadmeHeading
import com.pelbevex.data.DownloadTask
import com.pelbevex.data.Downloads
import com.pelbevex.data.Session
import app.ui2.k2_2
import java.util.Locale
import app.starlist.h1_2
import ld.*
import g2.*
import n4.a
import n4.b
import f4.b
import i4.a
import i4.b
import i4.c
import i4.d

class Transformer(val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kinds 0 and 2 return n4.e_2(0, x minus low), and kind 1 returns n4.e_2(low minus
                // x, 0), where low is the low 32 bits of position.f. For example, with low 50 and
                // x 80, kind 0 gives n4.e_2(0, 30); a null x gives null.
                val position = value as t2_2
                position.d()
                    ?.let { n4.e_2(0, it.toInt() - (position.f and 0xFFFFFFFFL).toInt()) }
            }

            1 -> {
                val position = value as t2_2
                position.c()
                    ?.let { n4.e_2((position.f and 0xFFFFFFFFL).toInt() - it.toInt(), 0) }
            }

            2 -> {
                val position = value as t2_2
                position.b()
                    ?.let { n4.e_2(0, it.toInt() - (position.f and 0xFFFFFFFFL).toInt()) }
            }

            3 -> {
                val saved = value as List<*>
                // The saved list must hold a Float at index 0 and a Boolean at index 1; true
                // restores Vertical and false restores Horizontal.
                val orientation = if (saved[1] as Boolean) k2_2.Vertical else k2_2.Horizontal
                h1_2(orientation, saved[0] as Float)
            }

            4 -> {
                val range = value as i4.e_2
                val item = range.a
                // A new range is passed only when range.a is an i4.n_2 whose a() has any of a, b,
                // c or d set. It keeps range.b and range.c and calls a() again for the style,
                // falling back to a default i4.f0_2 when that a is null.
                if (item is i4.n_2) {
                    val styles = item.a()
                    if (styles != null && (styles.a != null || styles.b != null || styles.c != null || styles.d != null)) {
                        val style = (range.a as i4.n_2).a()?.a
                            ?: i4.f0_2(
                                0L, 0L, null, null, null, null,
                                null, 0L, null, null, null,
                                0L, null, null, 65535
                            )
                        a.a_2.g(range, i4.e_2(range.b, range.c, style))
                    } else {
                        a.a_2.g(range)
                    }
                } else {
                    a.a_2.g(range)
                }
            }

            5 -> {
                (value as f4.z_2).b(f4.v_2.B, Unit)
                Unit
            }

            6 -> {
                val context = value as Context
                val activities = context.packageManager.queryIntentActivities(
                    Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"),
                    0
                )
                // The result is presized to the query's size, since at most every returned
                // activity is kept.
                val result = ArrayList<ResolveInfo>(activities.size)
                for (index in 0 until activities.size) {
                    val info = activities[index]
                    // Other apps' activities must be exported and usable with our permissions
                    if (context.packageName != info.activityInfo.packageName) {
                        val activityInfo = info.activityInfo
                        if (!activityInfo.exported) continue
                        val permission = activityInfo.permission
                        if (permission != null && context.checkSelfPermission(permission) != 0) continue
                    }
                    result.add(info)
                }
                result
            }

            // trimEnd strips any trailing run of the listed characters, so "end.," becomes "end"
            // before sb.f_2.b receives it.
            7 -> sb.f_2.b(
                (value as MatchResult).value.trimEnd(
                    '.', ',', ';', '!', '?', '\u201d', '\u2019', '\uff09', '\u3011'
                )
            )

            8 -> {
                val builder = value as ld.h_2
                builder.h = "_screen"
                builder.c = true
                Unit
            }

            9 -> value == null

            10 -> u2.e_2(value as Map<*, *>)

            11 -> value

            // Returns "root" both when the scope itself is null and when its b is null.
            12 -> (value as sb.b_2?)?.b ?: "root"

            // Integer division truncates toward zero: 7 gives 1 and -7 gives -1; kind 14 behaves
            // the same.
            13 -> (value as Int) / 4

            14 -> (value as Int) / 4

            15 -> {
                val text = value as String
                // When uc.m_2.P is true, text shorter than two characters is replaced by two
                // spaces rather than padded, so "a" becomes "  ". When P is false, two spaces are
                // prefixed to the text.
                if (uc.m_2.P(text)) {
                    if (text.length >= 2) text else "  "
                } else {
                    "  " + text
                }
            }

            16 -> {
                // Observers run in list order while the lock on v2.o_2.c is held, so each call
                // blocks other code that synchronizes on that lock.
                synchronized(v2.o_2.c) {
                    val observers = v2.o_2.i as List<*>
                    for (index in 0 until observers.size) {
                        @Suppress("UNCHECKED_CAST")
                        (observers[index] as Function1<Any?, Any?>).invoke(value)
                    }
                }
                Unit
            }

            17 -> {
                // Kinds 17, 20, 21 and 28 only cast their argument and return Unit.
                value as v2.m_2
                Unit
            }

            18 -> {
                f4.x_2.d(value as f4.z_2, 0)
                Unit
            }

            19 -> {
                // Only 1 passes true; every other value, including 2, passes false.
                Session.chooseDiffSplit((value as Int) == 1)
                Unit
            }

            20 -> {
                value as androidx.compose.foundation.lazy.LazyListScope
                Unit
            }

            21 -> {
                value as f4.z_2
                Unit
            }

            22 -> {
                Downloads.changeWifiOnly(value as Boolean)
                Unit
            }

            23 -> {
                f4.x_2.c(value as f4.z_2, oc.a_2.X("关闭提示"))
                Unit
            }

            24 -> (value as DownloadTask).key

            25 -> {
                val match = value as MatchResult
                // The id is group 1 of a full match of dataAttributePattern against the whole
                // matched text; without an id the result is null.
                val id = MarkdownRenderer.dataAttributePattern.matchEntire(match.value)?.groupValues?.get(1)
                if (id != null) {
                    // &amp; is decoded last so that "&amp;lt;" becomes "&lt;" and not "<".
                    val text = MarkdownRenderer.tagPattern.replace(match.groupValues[2], "")
                        .replace("&lt;", "<")
                        .replace("&gt;", ">")
                        .replace("&quot;", "\"")
                        .replace("&#39;", "'")
                        .replace("&#x27;", "'")
                        .replace("&amp;", "&")
                    // After tags are removed and entities decoded, syntheticSpacePattern matches
                    // become spaces, so "A &amp; B" becomes "A & B". A title that is empty after
                    // trimming yields null.
                    val title = MarkdownRenderer.syntheticSpacePattern.replace(text, " ").trim()
                    if (title.length != 0) {
                        // The level is group 1 of the outer match parsed with toInt, which throws
                        // NumberFormatException if that group is not a number.
                        ReadmeHeading(match.groupValues[1].toInt(), title, id)
                    } else null
                } else null
            }

            26 -> "\u2022 " + (value as String)

            // Locale.ROOT keeps the result independent of the device locale, so "TITLE" always
            // lowers to "title".
            27 -> (value as String).lowercase(Locale.ROOT)

            28 -> {
                value as h.a_2
                Unit
            }

            else -> {
                // Every kind not listed above ends here; the argument is only cast, and the result
                // depends only on Session.profileRevision.
                value as sb.b_2
                g2.k1_2(Session.profileRevision)
            }
        }
    }
}
