/*
 * Composable content for repository setting confirmations, chosen by kind. Kind 0 draws a column
 * holding a formatted visibility question and a warning, both chosen by the repo's private flag.
 * Kind 1 draws one line chosen by the archived flag, and any other kind draws one line built
 * around the full name. Every text goes through Strings.translate or translateFormat and takes its
 * color from themeColors. Each branch runs skipToGroupEnd instead of drawing when the changed
 * flags report nothing to redo.
 */
package app.ui4;

import com.pelbevex.data.Repo;
import app.i18n.Strings;
import kotlin.jvm.functions.Function2;
import app.theme.ThemeColors;
import kotlin.Unit;

public final class RepoDangerZoneDialog implements Function2 {
    public final int kind;
    public final Repo repo;
    public final ThemeColors themeColors;

    public RepoDangerZoneDialog(Repo repo, ThemeColors themeColors, int kind) {
        this.kind = kind;
        this.repo = repo;
        this.themeColors = themeColors;
    }

    @Override // mc.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // This is the same test used in all three branches. Flags whose low two bits equal
                // 2, such as 2 or 6, pass false as the first argument.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    androidx.compose.ui.layout.MeasurePolicy verticalArrangement = i1.u_2.a(i1.j_2.g(8), x2.b_2.d0, composer, 6);
                    int compoundKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    androidx.compose.runtime.CompositionLocalMap compositionLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier modifier = x2.a_2.c(composer, x2.n_2.a);
                    kotlin.jvm.functions.Function0 nodeFactory = x3.g_2.b;
                    // The column node is created only while inserting and reused afterwards. Its
                    // setters then run in a fixed order: measure policy, locals, key hash,
                    // modifier.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    g2.s_2.K(composer, verticalArrangement, x3.g_2.f);
                    g2.s_2.K(composer, compositionLocals, x3.g_2.e);
                    g2.s_2.K(composer, Integer.valueOf(compoundKeyHash), x3.g_2.g);
                    g2.s_2.G(composer, x3.g_2.h);
                    g2.s_2.K(composer, modifier, x3.g_2.d);
                    // {0} receives the full name, and {1} receives the translated word for the
                    // opposite of the repo's current visibility. A private repo is asked about
                    // becoming public, and a public repo about becoming private.
                    String text = Strings.translateFormat("确定要把 {0} 设为{1}吗？", new Object[]{repo.getFullName(), Strings.translate(repo.isPrivate() ? "公开" : "私有")});
                    c2.ua_2.b(text, null, themeColors.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                    // The warning reuses the text variable and is chosen by the same isPrivate
                    // test, so the question and the warning always describe the same change.
                    if (repo.isPrivate()) {
                        text = Strings.translate("改为公开后，任何人都能看到此仓库的代码、Issues 和 PR；已被看到或抓取的内容无法收回。");
                    } else {
                        text = Strings.translate("改为私有后，未被授予权限的人将无法访问此仓库，已有的公开链接会失效。");
                    }
                    // The warning is drawn under the question, at size 13 in textSecondary.
                    c2.ua_2.b(text, null, themeColors.textSecondary, u4.a_2.e(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // A single line chosen by getArchived(). Unlike kind 0, this branch opens no
                    // column node.
                    c2.ua_2.b(Strings.translate(repo.getArchived() ? "取消归档后仓库将恢复可写。" : "归档后，Issues、PR、代码等都将变为只读。"), null, themeColors.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262138);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                if (composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    // The full name is the only format argument here. The line is drawn at size 14
                    // in textPrimary.
                    c2.ua_2.b(Strings.translateFormat("这将永久删除 {0} 的代码、Issues、PR、Wiki 等全部内容。", new Object[]{repo.getFullName()}), null, themeColors.textPrimary, u4.a_2.e(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 24576, 0, 262122);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
