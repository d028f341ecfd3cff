package app.ui4;

import app.ui3.AvatarImage;
import app.ui3.FormControls;
import com.pelbevex.data.SearchFilters;

import java.util.List;

/**
 * One composable content lambda shared by several filter panels; classId picks the body and index
 * picks the search category, so the constructor arguments decide which fields are drawn.
 */
public final class SearchFilterContent implements mc.e_2 {
    public final int classId;
    public final int index;
    public final g2.e1_2 state;

    /**
     * Note the argument order: index comes first here and classId last, unlike the two-argument
     * form, which fixes classId at 0.
     */
    public SearchFilterContent(int i, g2.e1_2 mutableState, int i2) {
        this.classId = i2;
        this.index = i;
        this.state = mutableState;
    }

    /**
     * Builds the line-number text field (classId 0); index is the upper line bound shown in the
     * hint text.
     */
    public SearchFilterContent(g2.e1_2 mutableState, int i) {
        this.classId = 0;
        this.state = mutableState;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case reads the composer and the changed-flags Integer from the two invoke
        // arguments; any classId other than 0, 1 or 2 falls to the numeric-threshold panel.
        switch (this.classId) {
            case 0: {
                g2.i0_2 composer = (g2.i0_2) obj;
                int intValue = (Integer) obj2;
                // The first argument passes bit 1 of the flags, and the second is true unless the
                // low two bits equal 2. When R returns false, U skips the body, so nothing is
                // rebuilt.
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    g2.e1_2 mutableState = this.state;
                    String value = (String) mutableState.getValue();
                    // Each field re-reads the state after the previous field's call instead of
                    // caching one snapshot, so every field shows the current value.
                    boolean changed = composer.f(mutableState);
                    Object rememberedValue = composer.O();
                    // Reuse the remembered updater unless the state changed
                    if (changed || rememberedValue == g2.m_2.a) {
                        rememberedValue = new StateUpdater(mutableState, 25);
                        composer.m0(rememberedValue);
                    }
                    // The hint substitutes index into {0}. For example, index 120 gives a hint
                    // asking for a line between 1 and 120.
                    FormControls.showTextField(value, (mc.c_2) rememberedValue, i18n.Strings.translate("行号"), null, false, 0, false,
                            i18n.Strings.format("输入 1 到 {0} 之间的行号", this.index),
                            new p1.p0_2(3, 7, 115), null, null, null, false, composer, 100663296, 0, 15992);
                } else {
                    composer.U();
                }
                return zb.z_2.a;
            }
            // This case draws the owner, repository and account-type fields. Index 0 and 1 have
            // their own branches, 4 has its own, and every other index falls to the issue fields.
            case 1: {
                g2.i0_2 composer = (g2.i0_2) obj;
                int intValue = (Integer) obj2;
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    int i3 = this.index;
                    g2.e1_2 mutableState = this.state;
                    g2.f_2 emptyGroup = g2.m_2.a;
                    // Each branch opens its own group with a distinct b0 key and closes it with
                    // p(false), so Compose keeps the remembered slots of different categories
                    // apart.
                    if (i3 != 0) {
                        if (i3 != 1) {
                            if (i3 != 4) {
                                composer.b0(1110084530);
                                String str = i18n.Strings.translate("仓库");
                                String issueRepo = ((SearchFilters) mutableState.getValue()).getIssueRepo();
                                boolean changed = composer.f(mutableState);
                                Object rememberedValue = composer.O();
                                // Every updater is cached in the slot table and rebuilt only when
                                // the state object changes or the slot is still empty. The number
                                // passed to its constructor selects which filter field it writes.
                                if (changed || rememberedValue == emptyGroup) {
                                    rememberedValue = new SearchFilterUpdater2(mutableState, 19);
                                    composer.m0(rememberedValue);
                                }
                                SearchResultsKt.showLabeledField(str, issueRepo, (mc.c_2) rememberedValue, "owner/name", composer, 3072);
                                String str2 = i18n.Strings.translate("归属用户或组织");
                                String issueOwner = ((SearchFilters) mutableState.getValue()).getIssueOwner();
                                boolean changed2 = composer.f(mutableState);
                                Object rememberedValue2 = composer.O();
                                if (changed2 || rememberedValue2 == emptyGroup) {
                                    rememberedValue2 = new SearchFilterUpdater2(mutableState, 20);
                                    composer.m0(rememberedValue2);
                                }
                                // The issue owner hint says it only takes effect when no
                                // repository is filled in; the same rule is repeated for code
                                // search.
                                SearchResultsKt.showLabeledField(str2, issueOwner, (mc.c_2) rememberedValue2,
                                        i18n.Strings.translate("未填写仓库时生效"), composer, 0);
                                composer.p(false);
                            } else {
                                composer.b0(1109823882);
                                String str = i18n.Strings.translate("仓库");
                                String codeRepo = ((SearchFilters) mutableState.getValue()).getCodeRepo();
                                boolean changed = composer.f(mutableState);
                                Object rememberedValue = composer.O();
                                if (changed || rememberedValue == emptyGroup) {
                                    rememberedValue = new SearchFilterUpdater2(mutableState, 17);
                                    composer.m0(rememberedValue);
                                }
                                SearchResultsKt.showLabeledField(str, codeRepo, (mc.c_2) rememberedValue,
                                        i18n.Strings.translate("owner/name，可留空搜索全站"), composer, 0);
                                String str2 = i18n.Strings.translate("归属用户或组织");
                                String codeOwner = ((SearchFilters) mutableState.getValue()).getCodeOwner();
                                boolean changed2 = composer.f(mutableState);
                                Object rememberedValue2 = composer.O();
                                if (changed2 || rememberedValue2 == emptyGroup) {
                                    rememberedValue2 = new SearchFilterUpdater2(mutableState, 18);
                                    composer.m0(rememberedValue2);
                                }
                                SearchResultsKt.showLabeledField(str2, codeOwner, (mc.c_2) rememberedValue2,
                                        i18n.Strings.translate("未填写仓库时生效"), composer, 0);
                                composer.p(false);
                            }
                        } else {
                            composer.b0(1836911474);
                            String str = i18n.Strings.translate("账号类型");
                            // The option positions follow list order, so userType 0, 1 and 2 map
                            // to any, user and organisation. Reordering the list changes what
                            // stored values mean.
                            List list = a.a_2.O(new String[]{i18n.Strings.translate("不限"), i18n.Strings.translate("用户"),
                                    i18n.Strings.translate("组织")});
                            int userType = ((SearchFilters) mutableState.getValue()).getUserType();
                            boolean changed = composer.f(mutableState);
                            Object rememberedValue = composer.O();
                            if (changed || rememberedValue == emptyGroup) {
                                rememberedValue = new SearchFilterUpdater2(mutableState, 16);
                                composer.m0(rememberedValue);
                            }
                            AvatarImage.optionSelector(str, list, userType, (mc.c_2) rememberedValue, composer, 0);
                            composer.p(false);
                        }
                    } else {
                        composer.b0(1836907428);
                        String str = i18n.Strings.translate("归属用户或组织");
                        String repoOwner = ((SearchFilters) mutableState.getValue()).getRepoOwner();
                        boolean changed = composer.f(mutableState);
                        Object rememberedValue = composer.O();
                        if (changed || rememberedValue == emptyGroup) {
                            rememberedValue = new SearchFilterUpdater2(mutableState, 15);
                            composer.m0(rememberedValue);
                        }
                        SearchResultsKt.showLabeledField(str, repoOwner, (mc.c_2) rememberedValue, i18n.Strings.translate("如 JetBrains"), composer, 0);
                        composer.p(false);
                    }
                } else {
                    composer.U();
                }
                return zb.z_2.a;
            }
            // This case draws language and text filters using the same index routing. Index 4 is
            // code search, and any index other than 0, 1 or 4 gets the issue fields.
            case 2: {
                g2.i0_2 composer = (g2.i0_2) obj;
                int intValue = (Integer) obj2;
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    int i3 = this.index;
                    g2.e1_2 mutableState = this.state;
                    g2.f_2 emptyGroup = g2.m_2.a;
                    if (i3 != 0) {
                        if (i3 != 1) {
                            if (i3 != 4) {
                                composer.b0(-414826436);
                                String str = i18n.Strings.translate("状态");
                                // The state selector maps 0, 1 and 2 to any, open and closed by
                                // list position.
                                List list = a.a_2.O(new String[]{i18n.Strings.translate("不限"), i18n.Strings.translate("开放"),
                                        i18n.Strings.translate("已关闭")});
                                // The local variable is named filterState so it does not shadow
                                // the state field.
                                int filterState = ((SearchFilters) mutableState.getValue()).getState();
                                boolean changed = composer.f(mutableState);
                                Object rememberedValue = composer.O();
                                if (changed || rememberedValue == emptyGroup) {
                                    rememberedValue = new SearchFilterUpdater(mutableState, 6);
                                    composer.m0(rememberedValue);
                                }
                                AvatarImage.optionSelector(str, list, filterState, (mc.c_2) rememberedValue, composer, 0);
                                String str2 = i18n.Strings.translate("作者");
                                String author = ((SearchFilters) mutableState.getValue()).getAuthor();
                                boolean changed2 = composer.f(mutableState);
                                Object rememberedValue2 = composer.O();
                                if (changed2 || rememberedValue2 == emptyGroup) {
                                    rememberedValue2 = new SearchFilterUpdater(mutableState, 7);
                                    composer.m0(rememberedValue2);
                                }
                                SearchResultsKt.showLabeledField(str2, author, (mc.c_2) rememberedValue2, i18n.Strings.translate("GitHub 用户名"), composer, 0);
                                String str3 = i18n.Strings.translate("标签");
                                String labels = ((SearchFilters) mutableState.getValue()).getLabels();
                                boolean changed3 = composer.f(mutableState);
                                Object rememberedValue3 = composer.O();
                                if (changed3 || rememberedValue3 == emptyGroup) {
                                    rememberedValue3 = new SearchFilterUpdater2(mutableState, 27);
                                    composer.m0(rememberedValue3);
                                }
                                // The labels field is a single string; the hint asks for
                                // comma-separated values, and this code does no splitting.
                                SearchResultsKt.showLabeledField(str3, labels, (mc.c_2) rememberedValue3,
                                        i18n.Strings.translate("多个用英文逗号分隔"), composer, 0);
                                String issueLanguage = ((SearchFilters) mutableState.getValue()).getIssueLanguage();
                                boolean changed4 = composer.f(mutableState);
                                Object rememberedValue4 = composer.O();
                                if (changed4 || rememberedValue4 == emptyGroup) {
                                    rememberedValue4 = new SearchFilterUpdater2(mutableState, 28);
                                    composer.m0(rememberedValue4);
                                }
                                SearchResultsKt.showLanguageFilter(issueLanguage, (mc.c_2) rememberedValue4, composer, 0);
                                composer.p(false);
                            } else {
                                composer.b0(-415159314);
                                String codeLanguage = ((SearchFilters) mutableState.getValue()).getCodeLanguage();
                                boolean changed = composer.f(mutableState);
                                Object rememberedValue = composer.O();
                                if (changed || rememberedValue == emptyGroup) {
                                    rememberedValue = new SearchFilterUpdater(mutableState, 3);
                                    composer.m0(rememberedValue);
                                }
                                SearchResultsKt.showLanguageFilter(codeLanguage, (mc.c_2) rememberedValue, composer, 0);
                                String str = i18n.Strings.translate("路径");
                                String path = ((SearchFilters) mutableState.getValue()).getPath();
                                boolean changed2 = composer.f(mutableState);
                                Object rememberedValue2 = composer.O();
                                if (changed2 || rememberedValue2 == emptyGroup) {
                                    rememberedValue2 = new SearchFilterUpdater(mutableState, 4);
                                    composer.m0(rememberedValue2);
                                }
                                SearchResultsKt.showLabeledField(str, path, (mc.c_2) rememberedValue2, i18n.Strings.translate("如 src/main"), composer, 0);
                                String str2 = i18n.Strings.translate("文件名");
                                String filename = ((SearchFilters) mutableState.getValue()).getFilename();
                                boolean changed3 = composer.f(mutableState);
                                Object rememberedValue3 = composer.O();
                                if (changed3 || rememberedValue3 == emptyGroup) {
                                    rememberedValue3 = new SearchFilterUpdater(mutableState, 5);
                                    composer.m0(rememberedValue3);
                                }
                                SearchResultsKt.showLabeledField(str2, filename, (mc.c_2) rememberedValue3, i18n.Strings.translate("如 build.gradle"), composer, 0);
                                composer.p(false);
                            }
                        } else {
                            composer.b0(-415409236);
                            String str4 = i18n.Strings.translate("所在地");
                            String location = ((SearchFilters) mutableState.getValue()).getLocation();
                            boolean changed = composer.f(mutableState);
                            Object rememberedValue = composer.O();
                            if (changed || rememberedValue == emptyGroup) {
                                rememberedValue = new SearchFilterUpdater(mutableState, 1);
                                composer.m0(rememberedValue);
                            }
                            SearchResultsKt.showLabeledField(str4, location, (mc.c_2) rememberedValue, i18n.Strings.translate("如 China / Tokyo"), composer, 0);
                            String userLanguage = ((SearchFilters) mutableState.getValue()).getUserLanguage();
                            boolean changed2 = composer.f(mutableState);
                            Object rememberedValue4 = composer.O();
                            if (changed2 || rememberedValue4 == emptyGroup) {
                                rememberedValue4 = new SearchFilterUpdater(mutableState, 2);
                                composer.m0(rememberedValue4);
                            }
                            SearchResultsKt.showLanguageFilter(userLanguage, (mc.c_2) rememberedValue4, composer, 0);
                            composer.p(false);
                        }
                    } else {
                        composer.b0(-415774447);
                        String repoLanguage = ((SearchFilters) mutableState.getValue()).getRepoLanguage();
                        boolean changed = composer.f(mutableState);
                        Object rememberedValue = composer.O();
                        if (changed || rememberedValue == emptyGroup) {
                            rememberedValue = new SearchFilterUpdater2(mutableState, 26);
                            composer.m0(rememberedValue);
                        }
                        SearchResultsKt.showLanguageFilter(repoLanguage, (mc.c_2) rememberedValue, composer, 0);
                        String topic = ((SearchFilters) mutableState.getValue()).getTopic();
                        boolean changed2 = composer.f(mutableState);
                        Object rememberedValue2 = composer.O();
                        if (changed2 || rememberedValue2 == emptyGroup) {
                            rememberedValue2 = new SearchFilterUpdater2(mutableState, 29);
                            composer.m0(rememberedValue2);
                        }
                        // The label Topic is passed untranslated, and the flags argument 6 differs
                        // from the 0 used by neighbouring calls.
                        SearchResultsKt.showLabeledField("Topic", topic, (mc.c_2) rememberedValue2, i18n.Strings.translate("单个 topic，如 android"), composer,
                                6);
                        String str = i18n.Strings.translate("归档状态");
                        // The archive selector maps 0, 1 and 2 to any, archived only, and
                        // excluding archived.
                        List list = a.a_2.O(new String[]{i18n.Strings.translate("不限"), i18n.Strings.translate("仅归档"),
                                i18n.Strings.translate("排除归档")});
                        int archived = ((SearchFilters) mutableState.getValue()).getArchived();
                        boolean changed3 = composer.f(mutableState);
                        Object rememberedValue3 = composer.O();
                        if (changed3 || rememberedValue3 == emptyGroup) {
                            rememberedValue3 = new SearchFilterUpdater(mutableState, 0);
                            composer.m0(rememberedValue3);
                        }
                        AvatarImage.optionSelector(str, list, archived, (mc.c_2) rememberedValue3, composer, 0);
                        composer.p(false);
                    }
                } else {
                    composer.U();
                }
                return zb.z_2.a;
            }
            // This panel shows numeric minimum-threshold pickers; index 0 and 1 have their own
            // branches and every other index gets comments and update age.
            default: {
                g2.i0_2 composer = (g2.i0_2) obj;
                int intValue = (Integer) obj2;
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    int i3 = this.index;
                    g2.e1_2 mutableState = this.state;
                    g2.f_2 emptyGroup = g2.m_2.a;
                    if (i3 != 0) {
                        if (i3 != 1) {
                            composer.b0(-67850870);
                            String str = i18n.Strings.translate("最少评论");
                            int minComments = ((SearchFilters) mutableState.getValue()).getMinComments();
                            // Each list holds the selectable thresholds, and 0 is always the first
                            // entry.
                            List list = a.a_2.O(new Integer[]{0, 5, 10, 20, 50});
                            boolean changed = composer.f(mutableState);
                            Object rememberedValue = composer.O();
                            if (changed || rememberedValue == emptyGroup) {
                                rememberedValue = new SearchFilterUpdater2(mutableState, 24);
                                composer.m0(rememberedValue);
                            }
                            SearchResultsKt.showOptionFilter(str, minComments, list, null, (mc.c_2) rememberedValue, composer, 384, 8);
                            String str2 = i18n.Strings.translate("更新时间");
                            int updatedDays = ((SearchFilters) mutableState.getValue()).getUpdatedDays();
                            List list2 = a.a_2.O(new Integer[]{0, 7, 30, 90, 365});
                            // Only the update age picker passes a unit suffix, so 30 appears with
                            // the within-days text; the other pickers pass null with the extra
                            // flag value 8.
                            String str3 = i18n.Strings.translate("天内");
                            boolean changed2 = composer.f(mutableState);
                            Object rememberedValue2 = composer.O();
                            if (changed2 || rememberedValue2 == emptyGroup) {
                                rememberedValue2 = new SearchFilterUpdater2(mutableState, 25);
                                composer.m0(rememberedValue2);
                            }
                            SearchResultsKt.showOptionFilter(str2, updatedDays, list2, str3, (mc.c_2) rememberedValue2, composer, 384, 0);
                            composer.p(false);
                        } else {
                            composer.b0(1937469582);
                            String str = i18n.Strings.translate("最少关注者");
                            int minFollowers = ((SearchFilters) mutableState.getValue()).getMinFollowers();
                            List list = a.a_2.O(new Integer[]{0, 10, 50, 100, 1000});
                            boolean changed = composer.f(mutableState);
                            Object rememberedValue = composer.O();
                            if (changed || rememberedValue == emptyGroup) {
                                rememberedValue = new SearchFilterUpdater2(mutableState, 23);
                                composer.m0(rememberedValue);
                            }
                            SearchResultsKt.showOptionFilter(str, minFollowers, list, null, (mc.c_2) rememberedValue, composer, 384, 8);
                            composer.p(false);
                        }
                    } else {
                        composer.b0(-68291225);
                        String str = i18n.Strings.translate("最少 Star");
                        int minStars = ((SearchFilters) mutableState.getValue()).getMinStars();
                        List list = a.a_2.O(new Integer[]{0, 10, 100, 500, 1000, 5000, 10000});
                        boolean changed = composer.f(mutableState);
                        Object rememberedValue = composer.O();
                        if (changed || rememberedValue == emptyGroup) {
                            rememberedValue = new SearchFilterUpdater2(mutableState, 21);
                            composer.m0(rememberedValue);
                        }
                        SearchResultsKt.showOptionFilter(str, minStars, list, null, (mc.c_2) rememberedValue, composer, 384, 8);
                        String str2 = i18n.Strings.translate("最少 Fork");
                        int minForks = ((SearchFilters) mutableState.getValue()).getMinForks();
                        List list2 = a.a_2.O(new Integer[]{0, 10, 50, 100, 500, 1000});
                        boolean changed2 = composer.f(mutableState);
                        Object rememberedValue2 = composer.O();
                        if (changed2 || rememberedValue2 == emptyGroup) {
                            rememberedValue2 = new SearchFilterUpdater2(mutableState, 22);
                            composer.m0(rememberedValue2);
                        }
                        SearchResultsKt.showOptionFilter(str2, minForks, list2, null, (mc.c_2) rememberedValue2, composer, 384, 8);
                        composer.p(false);
                    }
                } else {
                    composer.U();
                }
                return zb.z_2.a;
            }
        }
    }
}
