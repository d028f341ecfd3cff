/*
 * Supplies composable content for a single download task as two-argument Kotlin lambdas that take
 * a Composer and change flags. The $kind set at construction picks one of three bodies: a deletion
 * warning naming the file, a button wired to a remembered DownloadAction, or a full layout node.
 * That node holds the filename, the download status, an optional pause-toggle button and a line
 * saying where the file is saved. Each body first asks the Composer whether it must run and
 * otherwise skips its group. All three read the same task and theme colors.
 */
package app.ui3;

import com.pelbevex.data.DownloadTask;

import app.i18n.Strings;
import app.theme.ThemeColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

public final class DownloadTaskLambda implements Function2 {
    /**
     * 0 selects the warning text, 1 the action button, and any other value the full task layout.
     */
    public final int $kind;
    public final DownloadTask $task;
    public final ThemeColors $style;

    /**
     * The parameter order is task, colors, selector, which differs from the field order. Nothing
     * here checks for null.
     */
    public DownloadTaskLambda(DownloadTask downloadTask, ThemeColors themeColors, int i) {
        this.$kind = i;
        this.$task = downloadTask;
        this.$style = themeColors;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int changedFlags;
        switch ($kind) {
            case 0: {
                Composer currentComposer = (Composer) composer;
                changedFlags = ((Number) changed).intValue();
                // When the low two bits of the flags equal 2, the caller reports its arguments
                // unchanged, so shouldExecute may let this group be skipped. With changed 0, (0 &
                // 3) != 2 is true and the body runs. With changed 2 it can be skipped, and
                // skipToGroupEnd keeps the slot table aligned.
                if (currentComposer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    // The template's {0} slot is filled with the task filename, and the text uses
                    // the theme's primary text color.
                    c2.ua_2.b(Strings.format("只删除手机上的「{0}」，GitHub 上的内容不受影响，删除后无法恢复。", $task.getFilename()), null, $style.primaryText, u4.a_2.e(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, currentComposer, 24576, 0, 262122);
                } else {
                    currentComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer currentComposer = (Composer) composer;
                changedFlags = ((Number) changed).intValue();
                if (currentComposer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    DownloadTask task = this.$task;
                    boolean changedInstance = currentComposer.changedInstance(task);
                    Object rememberedValue = currentComposer.rememberedValue();
                    // The cached action is rebuilt only when changedInstance sees a different task
                    // object or the remembered slot equals g2.m_2.a. Recompositions with the same
                    // task therefore reuse one DownloadAction(task, 3) instead of allocating a new
                    // callback each time.
                    if (changedInstance || rememberedValue == g2.m_2.a) {
                        rememberedValue = new DownloadAction(task, 3);
                        currentComposer.updateRememberedValue(rememberedValue);
                    }
                    // The button content is built through r2.i.d under a fixed integer and renders
                    // DownloadActionButton variant 3 with the same task and colors as the click
                    // action.
                    c2.e7_2.q((Function0) rememberedValue, null, false, null, null, null, r2.i.d(-1948834278, new DownloadActionButton(task, $style, 3), currentComposer), currentComposer, 805306368, 510);
                } else {
                    currentComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer currentComposer = (Composer) composer;
                changedFlags = ((Number) changed).intValue();
                if (currentComposer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    // The layout inputs are gathered before the node opens because the setters
                    // below need them. Long.hashCode folds the composite key hash from long to
                    // int.
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy = i1.u_2.a(i1.j_2.c, x2.b_2.d0, currentComposer, 0);
                    int compositeKeyHash = Long.hashCode(currentComposer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = currentComposer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier.Companion companion = x2.n_2.a;
                    androidx.compose.ui.Modifier modifier = x2.a_2.c(currentComposer, companion);
                    x3.h_2.N.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory = x3.g_2.b;
                    // emit the layout node, then set its policy, locals, key hash and modifier
                    currentComposer.startReusableNode();
                    // On first composition a fresh node is created from nodeFactory. On
                    // recomposition the existing node is reused, so the setters below only apply
                    // changes.
                    if (currentComposer.getInserting()) {
                        currentComposer.createNode(nodeFactory);
                    } else {
                        currentComposer.useNode();
                    }
                    g2.s_2.K(currentComposer, measurePolicy, x3.g_2.f);
                    g2.s_2.K(currentComposer, localMap, x3.g_2.e);
                    g2.s_2.K(currentComposer, compositeKeyHash, x3.g_2.g);
                    g2.s_2.G(currentComposer, x3.g_2.h);
                    g2.s_2.K(currentComposer, modifier, x3.g_2.d);
                    DownloadTask task = this.$task;
                    String filename = task.getFilename();
                    ThemeColors style = this.$style;
                    long primaryText = style.primaryText;
                    androidx.compose.ui.text.font.FontWeight fontWeight = m4.k_2.U;
                    // The filename is drawn in the primary color with font weight m4.k_2.U,
                    // followed by an i1.d_2.h call with a size of 18.
                    c2.ua_2.b(filename, null, primaryText, u4.a_2.e(14), fontWeight, null, 0L, null, 0L, 2, false, 3, 0, null, currentComposer, 1597440, 24960, 241578);
                    i1.d_2.h(currentComposer, i1.c2_2.d(companion, 18));
                    // Status rendering is left to AvatarImage.downloadStatus, given the same task.
                    AvatarImage.downloadStatus(task, currentComposer, 0);
                    if (task.getCanTogglePause()) {
                        // Each branch opens a replace group with its own key, and the else branch
                        // leaves its group empty. If getCanTogglePause flips between compositions,
                        // the groups swap instead of misaligning remembered slots.
                        currentComposer.startReplaceGroup(101392477);
                        boolean changedInstance = currentComposer.changedInstance(task);
                        Object rememberedValue = currentComposer.rememberedValue();
                        if (changedInstance || rememberedValue == g2.m_2.a) {
                            // Same remember rule as the button body, but with DownloadAction
                            // variant 1 and DownloadActionButton variant 0.
                            rememberedValue = new DownloadAction(task, 1);
                            currentComposer.updateRememberedValue(rememberedValue);
                        }
                        c2.e7_2.q((Function0) rememberedValue, null, false, null, null, null, r2.i.d(-826243858, new DownloadActionButton(task, style, 0), currentComposer), currentComposer, 805306368, 510);
                        currentComposer.endReplaceGroup();
                    } else {
                        currentComposer.startReplaceGroup(101652908);
                        currentComposer.endReplaceGroup();
                    }
                    i1.d_2.h(currentComposer, i1.c2_2.d(companion, 14));
                    // getAppDirectory true picks the message about the app's own download
                    // directory, and false the one about the phone's shared Downloads folder. The
                    // message is shown at size 12 in the secondary text color.
                    String location = Strings.resolve(task.getAppDirectory() ? "保存到 PelbeVex 的下载目录" : "保存到手机「下载」文件夹");
                    long fontSize = u4.a_2.e(12);
                    c2.ua_2.b(location, null, style.secondaryText, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, currentComposer, 24576, 0, 262122);
                    // Closes the node opened by startReusableNode. Without it the composer's node
                    // nesting would be left unbalanced.
                    currentComposer.endNode();
                } else {
                    currentComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
