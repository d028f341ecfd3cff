/*
 * Composable content for the search filter panel, with one class serving four modes chosen by
 * classId. Mode 0 draws a line-number text field over a MutableState holding a String. Modes 1, 2
 * and the default each draw a group of filter fields over a MutableState holding SearchFilters,
 * picking the group from index. Every field follows the same steps: read its value from the state,
 * fetch or rebuild a cached change callback in the composer's slot table, then pass both to a
 * widget.
 */
package app.ui4;

import app.ui3.AvatarImage;
import app.ui3.FormControls;
import com.pelbevex.data.SearchFilters;

import java.util.List;

/**
 * Takes the two-argument shape Compose uses for composable content: a Composer and an Integer of
 * change flags.
 */
public final class SearchFilterContent implements kotlin.jvm.functions.Function2 {
    /**
     * Selects which of the four drawing modes invoke runs.
     */
    public final int classId;
    /**
     * In mode 0, the largest line number named in the hint; in the other modes, the value that
     * picks which group of filter fields appears.
     */
    public final int index;
    /**
     * Holds a String in mode 0 and a SearchFilters object in the other modes. invoke casts it to
     * those types, so a mismatch throws ClassCastException.
     */
    public final androidx.compose.runtime.MutableState state;

    /**
     * General constructor, taking index first, then the state, then the mode.
     */
    public SearchFilterContent(int i, androidx.compose.runtime.MutableState mutableState, int i2) {
        this.classId = i2;
        this.index = i;
        this.state = mutableState;
    }

    /**
     * Mode 0 constructor for the line-number field; index here is the upper bound of the range.
     */
    public SearchFilterContent(androidx.compose.runtime.MutableState mutableState, int i) {
        this.classId = 0;
        this.state = mutableState;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every mode starts the same way: cast the two arguments, then ask the composer whether
        // this group has to run.
        switch (this.classId) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // Unboxing the change flags throws if a null is passed here.
                int intValue = (Integer) obj2;
                // The first argument is false only when the low two bits of the flags equal 2. For
                // example, flags 2 lets the composer skip, while flags 3 or 0 force the body to
                // run.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    androidx.compose.runtime.MutableState mutableState = this.state;
                    // Reading the value inside the composable means a write to the state schedules
                    // this group to draw again.
                    String value = (String) mutableState.getValue();
                    boolean changed = composer.changed(mutableState);
                    Object rememberedValue = composer.rememberedValue();
                    // Reuse the remembered updater unless the state changed
                    if (changed || rememberedValue == g2.m_2.a) {
                        // The callback is built from the state and 25. Storing it puts it in the
                        // slot that the rememberedValue() call above reads on the next pass.
                        rememberedValue = new StateUpdater(mutableState, 25);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // The hint reads "enter a line number between 1 and {0}" with index filled in,
                    // so an index of 0 gives an empty range in the text.
                    FormControls.showTextField(value, (kotlin.jvm.functions.Function1) rememberedValue, i18n.Strings.translate("行号"), null, false, 0, false,
                            i18n.Strings.format("输入 1 到 {0} 之间的行号", this.index),
                            app.starlist.TokenFieldStyle.create(3, 7, 115), null, null, null, false, composer, 100663296, 0, 15992);
                } else {
                    // Skipping keeps the previous output without touching the slot table, which is
                    // only correct when nothing this body reads has changed.
                    composer.skipToGroupEnd();
                }
                return zb.z_2.a;
            }
            // Mode 1 shows owner, repository or account-type fields depending on index.
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    int i3 = this.index;
                    androidx.compose.runtime.MutableState mutableState = this.state;
                    // Each rememberedValue() result is compared with this by identity. A match
                    // takes the build-and-store path, just as a changed state does.
                    Object emptyGroup = g2.m_2.a;
                    // Branches are tested in order: index 0, then 1, then 4. Every other value
                    // falls through to the issue repository and owner fields.
                    if (i3 != 0) {
                        if (i3 != 1) {
                            if (i3 != 4) {
                                // Each branch opens its own replace group with a distinct key, so
                                // its remembered callbacks live in separate slots. Switching index
                                // then swaps whole groups instead of handing one branch's cached
                                // callback to another.
                                composer.startReplaceGroup(1110084530);
                                String str = i18n.Strings.translate("仓库");
                                // Each field calls getValue() again instead of keeping a copy, so
                                // it shows the state as it stands at that point.
                                String issueRepo = ((SearchFilters) mutableState.getValue()).getIssueRepo();
                                boolean changed = composer.changed(mutableState);
                                // rememberedValue() returns the next slot in the current group, so
                                // these remember steps must keep the same order between passes.
                                // Inserting a field in the middle would hand the later fields the
                                // wrong cached callback.
                                Object rememberedValue = composer.rememberedValue();
                                if (changed || rememberedValue == emptyGroup) {
                                    rememberedValue = new SearchFilterUpdater2(mutableState, 19);
                                    composer.updateRememberedValue(rememberedValue);
                                }
                                // Drawn with the label, the current repository text, the cached
                                // callback and a literal "owner/name" hint.
                                SearchResultsKt.showLabeledField(str, issueRepo, (kotlin.jvm.functions.Function1) rememberedValue, "owner/name", composer, 3072);
                                // This is the second field of the branch; its hint says it applies
                                // when no repository is filled in.
                                String str2 = i18n.Strings.translate("归属用户或组织");
                                String issueOwner = ((SearchFilters) mutableState.getValue()).getIssueOwner();
                                boolean changed2 = composer.changed(mutableState);
                                Object rememberedValue2 = composer.rememberedValue();
                                if (changed2 || rememberedValue2 == emptyGroup) {
                                    rememberedValue2 = new SearchFilterUpdater2(mutableState, 20);
                                    composer.updateRememberedValue(rememberedValue2);
                                }
                                SearchResultsKt.showLabeledField(str2, issueOwner, (kotlin.jvm.functions.Function1) rememberedValue2,
                                        i18n.Strings.translate("未填写仓库时生效"), composer, 0);
                                composer.endReplaceGroup();
                            } else {
                                // Index 4 shows the code repository and code owner fields, with
                                // the same two-slot layout as the issue branch.
                                composer.startReplaceGroup(1109823882);
                                String str = i18n.Strings.translate("仓库");
                                String codeRepo = ((SearchFilters) mutableState.getValue()).getCodeRepo();
                                boolean changed = composer.changed(mutableState);
                                Object rememberedValue = composer.rememberedValue();
                                if (changed || rememberedValue == emptyGroup) {
                                    rememberedValue = new SearchFilterUpdater2(mutableState, 17);
                                    composer.updateRememberedValue(rememberedValue);
                                }
                                SearchResultsKt.showLabeledField(str, codeRepo, (kotlin.jvm.functions.Function1) rememberedValue,
                                        i18n.Strings.translate("owner/name，可留空搜索全站"), composer, 0);
                                String str2 = i18n.Strings.translate("归属用户或组织");
                                String codeOwner = ((SearchFilters) mutableState.getValue()).getCodeOwner();
                                boolean changed2 = composer.changed(mutableState);
                                Object rememberedValue2 = composer.rememberedValue();
                                if (changed2 || rememberedValue2 == emptyGroup) {
                                    rememberedValue2 = new SearchFilterUpdater2(mutableState, 18);
                                    composer.updateRememberedValue(rememberedValue2);
                                }
                                SearchResultsKt.showLabeledField(str2, codeOwner, (kotlin.jvm.functions.Function1) rememberedValue2,
                                        i18n.Strings.translate("未填写仓库时生效"), composer, 0);
                                composer.endReplaceGroup();
                            }
                        } else {
                            // Index 1 shows a single three-way selector.
                            composer.startReplaceGroup(1836911474);
                            String str = i18n.Strings.translate("账号类型");
                            // The options, in order, are any, user and organization.
                            List list = a.a_2.O(new String[]{i18n.Strings.translate("不限"), i18n.Strings.translate("用户"),
                                    i18n.Strings.translate("组织")});
                            // The stored getUserType() value is handed to the selector as the
                            // selected choice.
                            int userType = ((SearchFilters) mutableState.getValue()).getUserType();
                            boolean changed = composer.changed(mutableState);
                            Object rememberedValue = composer.rememberedValue();
                            if (changed || rememberedValue == emptyGroup) {
                                rememberedValue = new SearchFilterUpdater2(mutableState, 16);
                                composer.updateRememberedValue(rememberedValue);
                            }
                            // The selector receives the label, the options, the current choice and
                            // the cached callback.
                            AvatarImage.optionSelector(str, list, userType, (kotlin.jvm.functions.Function1) rememberedValue, composer, 0);
                            composer.endReplaceGroup();
                        }
                    } else {
                        // Index 0 shows only the repository-owner field.
                        composer.startReplaceGroup(1836907428);
                        String str = i18n.Strings.translate("归属用户或组织");
                        String repoOwner = ((SearchFilters) mutableState.getValue()).getRepoOwner();
                        boolean changed = composer.changed(mutableState);
                        Object rememberedValue = composer.rememberedValue();
                        if (changed || rememberedValue == emptyGroup) {
                            rememberedValue = new SearchFilterUpdater2(mutableState, 15);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        // The hint gives an example organization name.
                        SearchResultsKt.showLabeledField(str, repoOwner, (kotlin.jvm.functions.Function1) rememberedValue, i18n.Strings.translate("如 JetBrains"), composer, 0);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return zb.z_2.a;
            }
            // Mode 2 shows the language and detail fields; every branch has its own group key.
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    int i3 = this.index;
                    androidx.compose.runtime.MutableState mutableState = this.state;
                    Object emptyGroup = g2.m_2.a;
                    if (i3 != 0) {
                        if (i3 != 1) {
                            if (i3 != 4) {
                                // The fall-through branch shows the state selector, author, labels
                                // and issue language, with four remembered callbacks in that
                                // order.
                                composer.startReplaceGroup(-414826436);
                                String str = i18n.Strings.translate("状态");
                                // The state options are any, open and closed.
                                List list = a.a_2.O(new String[]{i18n.Strings.translate("不限"), i18n.Strings.translate("开放"),
                                        i18n.Strings.translate("已关闭")});
                                int filterState = ((SearchFilters) mutableState.getValue()).getState();
                                boolean changed = composer.changed(mutableState);
                                Object rememberedValue = composer.rememberedValue();
                                if (changed || rememberedValue == emptyGroup) {
                                    rememberedValue = new SearchFilterUpdater(mutableState, 6);
                                    composer.updateRememberedValue(rememberedValue);
                                }
                                AvatarImage.optionSelector(str, list, filterState, (kotlin.jvm.functions.Function1) rememberedValue, composer, 0);
                                String str2 = i18n.Strings.translate("作者");
                                String author = ((SearchFilters) mutableState.getValue()).getAuthor();
                                boolean changed2 = composer.changed(mutableState);
                                Object rememberedValue2 = composer.rememberedValue();
                                if (changed2 || rememberedValue2 == emptyGroup) {
                                    // Callbacks in this mode mix SearchFilterUpdater and
                                    // SearchFilterUpdater2 objects. Each slot keeps the object
                                    // first stored there until the state changes or the slot is
                                    // empty again.
                                    rememberedValue2 = new SearchFilterUpdater(mutableState, 7);
                                    composer.updateRememberedValue(rememberedValue2);
                                }
                                // The author hint asks for a GitHub username.
                                SearchResultsKt.showLabeledField(str2, author, (kotlin.jvm.functions.Function1) rememberedValue2, i18n.Strings.translate("GitHub 用户名"), composer, 0);
                                String str3 = i18n.Strings.translate("标签");
                                String labels = ((SearchFilters) mutableState.getValue()).getLabels();
                                boolean changed3 = composer.changed(mutableState);
                                Object rememberedValue3 = composer.rememberedValue();
                                if (changed3 || rememberedValue3 == emptyGroup) {
                                    rememberedValue3 = new SearchFilterUpdater2(mutableState, 27);
                                    composer.updateRememberedValue(rememberedValue3);
                                }
                                SearchResultsKt.showLabeledField(str3, labels, (kotlin.jvm.functions.Function1) rememberedValue3,
                                        i18n.Strings.translate("多个用英文逗号分隔"), composer, 0);
                                String issueLanguage = ((SearchFilters) mutableState.getValue()).getIssueLanguage();
                                boolean changed4 = composer.changed(mutableState);
                                Object rememberedValue4 = composer.rememberedValue();
                                if (changed4 || rememberedValue4 == emptyGroup) {
                                    rememberedValue4 = new SearchFilterUpdater2(mutableState, 28);
                                    composer.updateRememberedValue(rememberedValue4);
                                }
                                // The language filter takes only the value and the callback, with
                                // no label.
                                SearchResultsKt.showLanguageFilter(issueLanguage, (kotlin.jvm.functions.Function1) rememberedValue4, composer, 0);
                                composer.endReplaceGroup();
                            } else {
                                // Index 4 shows code language, path and filename.
                                composer.startReplaceGroup(-415159314);
                                String codeLanguage = ((SearchFilters) mutableState.getValue()).getCodeLanguage();
                                boolean changed = composer.changed(mutableState);
                                Object rememberedValue = composer.rememberedValue();
                                if (changed || rememberedValue == emptyGroup) {
                                    rememberedValue = new SearchFilterUpdater(mutableState, 3);
                                    composer.updateRememberedValue(rememberedValue);
                                }
                                SearchResultsKt.showLanguageFilter(codeLanguage, (kotlin.jvm.functions.Function1) rememberedValue, composer, 0);
                                String str = i18n.Strings.translate("路径");
                                String path = ((SearchFilters) mutableState.getValue()).getPath();
                                boolean changed2 = composer.changed(mutableState);
                                Object rememberedValue2 = composer.rememberedValue();
                                if (changed2 || rememberedValue2 == emptyGroup) {
                                    rememberedValue2 = new SearchFilterUpdater(mutableState, 4);
                                    composer.updateRememberedValue(rememberedValue2);
                                }
                                SearchResultsKt.showLabeledField(str, path, (kotlin.jvm.functions.Function1) rememberedValue2, i18n.Strings.translate("如 src/main"), composer, 0);
                                String str2 = i18n.Strings.translate("文件名");
                                String filename = ((SearchFilters) mutableState.getValue()).getFilename();
                                boolean changed3 = composer.changed(mutableState);
                                Object rememberedValue3 = composer.rememberedValue();
                                if (changed3 || rememberedValue3 == emptyGroup) {
                                    rememberedValue3 = new SearchFilterUpdater(mutableState, 5);
                                    composer.updateRememberedValue(rememberedValue3);
                                }
                                // The hints for path and filename give example values.
                                SearchResultsKt.showLabeledField(str2, filename, (kotlin.jvm.functions.Function1) rememberedValue3, i18n.Strings.translate("如 build.gradle"), composer, 0);
                                composer.endReplaceGroup();
                            }
                        } else {
                            // Index 1 shows location and user language.
                            composer.startReplaceGroup(-415409236);
                            String str4 = i18n.Strings.translate("所在地");
                            String location = ((SearchFilters) mutableState.getValue()).getLocation();
                            boolean changed = composer.changed(mutableState);
                            Object rememberedValue = composer.rememberedValue();
                            if (changed || rememberedValue == emptyGroup) {
                                rememberedValue = new SearchFilterUpdater(mutableState, 1);
                                composer.updateRememberedValue(rememberedValue);
                            }
                            // The location hint gives example place names.
                            SearchResultsKt.showLabeledField(str4, location, (kotlin.jvm.functions.Function1) rememberedValue, i18n.Strings.translate("如 China / Tokyo"), composer, 0);
                            String userLanguage = ((SearchFilters) mutableState.getValue()).getUserLanguage();
                            boolean changed2 = composer.changed(mutableState);
                            Object rememberedValue4 = composer.rememberedValue();
                            if (changed2 || rememberedValue4 == emptyGroup) {
                                rememberedValue4 = new SearchFilterUpdater(mutableState, 2);
                                composer.updateRememberedValue(rememberedValue4);
                            }
                            SearchResultsKt.showLanguageFilter(userLanguage, (kotlin.jvm.functions.Function1) rememberedValue4, composer, 0);
                            composer.endReplaceGroup();
                        }
                    } else {
                        // Index 0 shows repository language, topic and the archive selector.
                        composer.startReplaceGroup(-415774447);
                        String repoLanguage = ((SearchFilters) mutableState.getValue()).getRepoLanguage();
                        boolean changed = composer.changed(mutableState);
                        Object rememberedValue = composer.rememberedValue();
                        if (changed || rememberedValue == emptyGroup) {
                            rememberedValue = new SearchFilterUpdater2(mutableState, 26);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        // Language comes first, then topic, then the archive selector; the
                        // remembered slots follow this order.
                        SearchResultsKt.showLanguageFilter(repoLanguage, (kotlin.jvm.functions.Function1) rememberedValue, composer, 0);
                        String topic = ((SearchFilters) mutableState.getValue()).getTopic();
                        boolean changed2 = composer.changed(mutableState);
                        Object rememberedValue2 = composer.rememberedValue();
                        if (changed2 || rememberedValue2 == emptyGroup) {
                            rememberedValue2 = new SearchFilterUpdater2(mutableState, 29);
                            composer.updateRememberedValue(rememberedValue2);
                        }
                        // "Topic" is passed as a plain string, not through translate, so its label
                        // is the same in every locale.
                        SearchResultsKt.showLabeledField("Topic", topic, (kotlin.jvm.functions.Function1) rememberedValue2, i18n.Strings.translate("单个 topic，如 android"), composer,
                                6);
                        String str = i18n.Strings.translate("归档状态");
                        // The archive options are any, archived only and exclude archived.
                        List list = a.a_2.O(new String[]{i18n.Strings.translate("不限"), i18n.Strings.translate("仅归档"),
                                i18n.Strings.translate("排除归档")});
                        int archived = ((SearchFilters) mutableState.getValue()).getArchived();
                        boolean changed3 = composer.changed(mutableState);
                        Object rememberedValue3 = composer.rememberedValue();
                        if (changed3 || rememberedValue3 == emptyGroup) {
                            rememberedValue3 = new SearchFilterUpdater(mutableState, 0);
                            composer.updateRememberedValue(rememberedValue3);
                        }
                        AvatarImage.optionSelector(str, list, archived, (kotlin.jvm.functions.Function1) rememberedValue3, composer, 0);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return zb.z_2.a;
            }
            // The default mode shows numeric threshold pickers built by showOptionFilter, each
            // from a fixed list of choices.
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    int i3 = this.index;
                    androidx.compose.runtime.MutableState mutableState = this.state;
                    Object emptyGroup = g2.m_2.a;
                    if (i3 != 0) {
                        // This mode has no separate index 4 branch, so index 4 lands in the
                        // comments and updated-time group along with every value other than 0 and
                        // 1.
                        if (i3 != 1) {
                            composer.startReplaceGroup(-67850870);
                            String str = i18n.Strings.translate("最少评论");
                            int minComments = ((SearchFilters) mutableState.getValue()).getMinComments();
                            // The comment thresholds offered are 0, 5, 10, 20 and 50; the current
                            // getMinComments() value is passed as the selection.
                            List list = a.a_2.O(new Integer[]{0, 5, 10, 20, 50});
                            boolean changed = composer.changed(mutableState);
                            Object rememberedValue = composer.rememberedValue();
                            if (changed || rememberedValue == emptyGroup) {
                                rememberedValue = new SearchFilterUpdater2(mutableState, 24);
                                composer.updateRememberedValue(rememberedValue);
                            }
                            // showOptionFilter receives the label, the current number, the choice
                            // list, an optional suffix and the callback.
                            SearchResultsKt.showOptionFilter(str, minComments, list, null, (kotlin.jvm.functions.Function1) rememberedValue, composer, 384, 8);
                            String str2 = i18n.Strings.translate("更新时间");
                            int updatedDays = ((SearchFilters) mutableState.getValue()).getUpdatedDays();
                            // The day choices are 0, 7, 30, 90 and 365.
                            List list2 = a.a_2.O(new Integer[]{0, 7, 30, 90, 365});
                            // Only the updated-time picker gets a suffix ("within days"); the
                            // other pickers pass null in that position.
                            String str3 = i18n.Strings.translate("天内");
                            boolean changed2 = composer.changed(mutableState);
                            Object rememberedValue2 = composer.rememberedValue();
                            if (changed2 || rememberedValue2 == emptyGroup) {
                                rememberedValue2 = new SearchFilterUpdater2(mutableState, 25);
                                composer.updateRememberedValue(rememberedValue2);
                            }
                            SearchResultsKt.showOptionFilter(str2, updatedDays, list2, str3, (kotlin.jvm.functions.Function1) rememberedValue2, composer, 384, 0);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1937469582);
                            String str = i18n.Strings.translate("最少关注者");
                            int minFollowers = ((SearchFilters) mutableState.getValue()).getMinFollowers();
                            // The follower thresholds are 0, 10, 50, 100 and 1000.
                            List list = a.a_2.O(new Integer[]{0, 10, 50, 100, 1000});
                            boolean changed = composer.changed(mutableState);
                            Object rememberedValue = composer.rememberedValue();
                            if (changed || rememberedValue == emptyGroup) {
                                rememberedValue = new SearchFilterUpdater2(mutableState, 23);
                                composer.updateRememberedValue(rememberedValue);
                            }
                            SearchResultsKt.showOptionFilter(str, minFollowers, list, null, (kotlin.jvm.functions.Function1) rememberedValue, composer, 384, 8);
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.startReplaceGroup(-68291225);
                        String str = i18n.Strings.translate("最少 Star");
                        int minStars = ((SearchFilters) mutableState.getValue()).getMinStars();
                        // The star thresholds run from 0 to 10000 across seven choices; the fork
                        // list below has six.
                        List list = a.a_2.O(new Integer[]{0, 10, 100, 500, 1000, 5000, 10000});
                        boolean changed = composer.changed(mutableState);
                        Object rememberedValue = composer.rememberedValue();
                        if (changed || rememberedValue == emptyGroup) {
                            rememberedValue = new SearchFilterUpdater2(mutableState, 21);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        // The star picker receives the current getMinStars() value, the fixed
                        // choice list and its cached callback.
                        SearchResultsKt.showOptionFilter(str, minStars, list, null, (kotlin.jvm.functions.Function1) rememberedValue, composer, 384, 8);
                        String str2 = i18n.Strings.translate("最少 Fork");
                        int minForks = ((SearchFilters) mutableState.getValue()).getMinForks();
                        List list2 = a.a_2.O(new Integer[]{0, 10, 50, 100, 500, 1000});
                        boolean changed2 = composer.changed(mutableState);
                        Object rememberedValue2 = composer.rememberedValue();
                        if (changed2 || rememberedValue2 == emptyGroup) {
                            rememberedValue2 = new SearchFilterUpdater2(mutableState, 22);
                            composer.updateRememberedValue(rememberedValue2);
                        }
                        // This is the last slot of the group; the star and fork callbacks take two
                        // slots in that order.
                        SearchResultsKt.showOptionFilter(str2, minForks, list2, null, (kotlin.jvm.functions.Function1) rememberedValue2, composer, 384, 8);
                        composer.endReplaceGroup();
                    }
                } else {
                    // Same skip path as the other modes.
                    composer.skipToGroupEnd();
                }
                return zb.z_2.a;
            }
        }
    }
}
